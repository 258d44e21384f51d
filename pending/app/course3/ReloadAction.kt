package app.course3

internal class ReloadAction(private val container: UnitContainer) : (() -> Unit) {
    override fun invoke() {
        // Does nothing when currentPage.get() returns null.
        container.currentPage.get()?.updateUnitState()
    }

}
