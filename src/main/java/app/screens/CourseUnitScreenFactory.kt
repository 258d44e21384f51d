/*
 * Creates a TestFragment on each invoke and gives it a ViewStateUpdater holding that fragment,
 * both ids and the listener, which may be null.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.quiz.submit.TestFragment
import app.quiz.submit.ViewStateUpdater
import app.test.TestStartViewModel

class CourseUnitScreenFactory(
    private val courseId: Int,
    private val unitId: Int,
    private val listener: TestStartViewModel?
) : () -> Fragment {
    override fun invoke(): Fragment {
        return TestFragment().also {it.onCreateAction = ViewStateUpdater(it, courseId, unitId, listener)  }
    }
}
