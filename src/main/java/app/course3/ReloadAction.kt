/*
 * Asks the container's current page, if there is one, to update its unit state.
 */
package app.course3

import app.course3.UnitContainerFragment as UnitContainer

internal class ReloadAction(private val container: UnitContainer) : (() -> Unit) {
    override fun invoke() {
        container.currentPage.get()?.updateUnitState()
    }

}
