package filebrowser

interface ViewState {


    var direction: Direction
    var sortMode: SortMode
    /**
     * index may be null, so callers must handle that case.
     */
    var index: Int?
    var hidden: Boolean
    var viewMode: ViewMode
    var position: Point2
    var sortField: SortField
    var exitPosition: Point2
}
