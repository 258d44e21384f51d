/*
 * Creates a UnitFragment per call and sets its onCreateAction to SetProgressIndices, built from
 * that fragment, testId and attemptId in that order. Both ids are Int, so swapping them would
 * still compile.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.course3.SetProgressIndices
import app.course3.UnitFragment

class TestReportScreenFactory(
    private val testId: Int,
    private val attemptId: Int
) : () -> Fragment {
    override fun invoke(): Fragment {
        return UnitFragment().also { fragment -> fragment.onCreateAction = SetProgressIndices(fragment, testId, attemptId) }
    }
}
