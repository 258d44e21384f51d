/*
 * Navigates to the test report screen with the view model's current unit; when the unit is null,
 * it does nothing.
 */
package app.test

import app.router.ScreenCommand as Destination
import app.screens.Screen
import app.screens.UnitScreenFactory as TestReportScreenArgs

class ShowTestReportHandler(
    val viewModel: TestStartViewModel
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        viewModel.unit?.let {
            viewModel.router.navigate(Destination(Screen.TEST_REPORT, TestReportScreenArgs(it)))
        }
    }
}
