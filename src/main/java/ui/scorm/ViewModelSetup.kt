/*
 * When invoked, stores the unit info in the presenter's webViewState and points its context
 * wrapper at the activity, else the application.
 */
package ui.scorm

class ViewModelSetup(
        private val fragment: UnitEmptyFragment,
        private val unitInfo: ScormWebPresenter.UnitInfo
) : Function0<Unit> {
    override fun invoke() {
        fragment.unitState.webViewState.unitInfo = unitInfo
        fragment.unitState.webViewState.contextWrapper.baseContext = fragment.activity
                ?: fragment.unitState.application
    }
}
