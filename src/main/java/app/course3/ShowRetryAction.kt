/*
 * Dispatches a Completed event for the unit, with the retry flag set and no question, then morphs
 * the action button to the flat style with HideButtonAction as its block; any exception is
 * swallowed.
 */
package app.course3

internal class ShowRetryAction(
    private val container: UnitBottomBar,
    private val unitId: Int
) : (() -> Unit) {
    override fun invoke() {
        try {
            with(container) {
                dispatchEvent(UnitFragment.Event.Completed(SingleUnitViewModel.UnitRef(unitId, null, true)))
                actionButton.morph(
                    ButtonStyles.flatButtonStyle,
                    block = HideButtonAction(this)
                )
            }
        } catch (e: Throwable) {
            // failures of this delayed update are ignored
        }
    }
}
