package app.test

import navigation.Destination
import app.screens.Screen
import screens.TestReportScreenArgs

class ShowTestReportHandler(
    val viewModel: TestStartViewModel
) : (Unit) -> Unit {
    /**
     * Navigates to the test report only when a unit is set.
     */
    override fun invoke(event: Unit) {
        viewModel.unit?.let {
            viewModel.router.navigate(Destination(Screen.TEST_REPORT, TestReportScreenArgs(it)))
        }
    }
}
