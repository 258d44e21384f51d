package app.test.report

import app.lms.model.Lesson

/**
 * The report screen's create action: hands the submitted unit to the report's view model.
 */
class TestReportRetrieveAction(
    private val fragment: TestReportFragment,
    private val unit: Lesson
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setReportUnit(unit)
    }
}
