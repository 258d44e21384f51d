/*
 * When invoked, stores the given unitInfo into the YouTube fragment's view model state.
 */
package youtube

internal class SetUnitInfoAction(
    private val fragment: UnitYoutubeFragment,
    private val unitInfo: UnitYoutubeViewModel.UnitInfo
) : () -> Unit {
    override fun invoke() {
        fragment.unitState.state.unitInfo = unitInfo
    }
}
