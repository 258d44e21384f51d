/*
 * When invoked, sets the fragment's unit state to the chosen unit info.
 */
package app.ilt

class SessionSelectionAction(
    val owner: IltUnitFragment,
    val selection: SessionListPresenter.UnitInfo
) : () -> Unit {
    override fun invoke() {
        owner.unitState.state.value = selection
    }
}
