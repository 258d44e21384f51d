package app.courserow

import catalog.Course
import com.ixnolor.android.application.R

/** The label of a course row's resume button. */
object ResumeLabelHelper {
    /** "Start" for a course not yet started, "Continue" otherwise; [units] is not read. */
    fun resumeLabel(course: Course, units: List<Any>): Int =
        if (course.isStarted) R.string.unit_continue else R.string.course_start
}
