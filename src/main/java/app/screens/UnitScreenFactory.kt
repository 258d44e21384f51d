/*
 * Creates a TestReportFragment per call and attaches a TestReportRetrieveAction holding that
 * fragment and the captured Lesson.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.lms.model.Lesson
import app.test.report.TestReportFragment
import app.test.report.TestReportRetrieveAction

class UnitScreenFactory(private val unit: Lesson) : () -> Fragment {
    override fun invoke(): Fragment {
        return TestReportFragment().also { fragment ->
            fragment.onCreateAction = TestReportRetrieveAction(fragment, unit)
        }
    }
}
