package filebrowser

interface ViewState {


    var direction: Direction get() = readDirection(); set(value) = saveDirection(value)
    var sortMode: SortMode get() = readSortMode(); set(value) = saveSortMode(value)
    /**
     * index may be null, so callers must handle that case.
     */
    var index: Int? get() = readIndex(); set(value) = saveIndex(value)
    var hidden: Boolean get() = readEnabled(); set(value) = saveEnabled(value)
    var viewMode: ViewMode get() = readViewMode(); set(value) = saveViewMode(value)
    var position: Point2 get() = readPosition(); set(value) = savePosition(value)
    var sortField: SortField get() = readSortField(); set(value) = saveSortField(value)
    var exitPosition: Point2 get() = readExitPosition(); set(value) = saveExitPosition(value)

    // Each value is read and saved through its pair of functions (KeyValueSettings stores them).
    fun readDirection(): Direction; fun saveDirection(value: Direction)
    fun readSortMode(): SortMode; fun saveSortMode(value: SortMode)
    fun readIndex(): Int?; fun saveIndex(index: Int?)
    fun readEnabled(): Boolean; fun saveEnabled(status: Boolean)
    fun readViewMode(): ViewMode; fun saveViewMode(value: ViewMode)
    fun readPosition(): Point2; fun savePosition(value: Point2)
    fun readSortField(): SortField; fun saveSortField(value: SortField)
    fun readExitPosition(): Point2; fun saveExitPosition(value: Point2)

    /** The saved appearance (the theme) under the names the start and the theme screens use. */
    fun themeMode(): Direction = direction
    fun currentTheme(): Direction = direction
}
