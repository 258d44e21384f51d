/*
 * A deferred action that writes the captured unit info into the fragment's shared unit state when
 * invoked.
 */
package app.assignment

class UnitInfoAssigner(
    val fragment: AssignmentFragment,
    val unitInfo: AssignmentContentViewModel.UnitInfo
) : () -> Unit {

    override fun invoke(): kotlin.Unit {
        this.fragment.unitState.state.unitInfo = this.unitInfo
        return Unit
    }
}
