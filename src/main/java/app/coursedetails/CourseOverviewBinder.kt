package app.coursedetails

import catalog.Course
import com.ixnolor.android.application.databinding.SheetHeaderCourseDetailsBinding

/** Shows a course's overview in the header of the course details screen. */
object CourseOverviewBinder {
    /** The phone header: the course title. */
    fun bindPhone(course: Course, binding: SheetHeaderCourseDetailsBinding) {
        binding.textViewTitle.text = course.title ?: course.name
    }

    /** The tablet header, which also holds the course video: the course title. */
    fun bindTablet(course: Course, binding: SheetHeaderCourseDetailsBinding) {
        binding.root.visibility = android.view.View.VISIBLE
        binding.textViewTitle.text = course.title ?: course.name
    }
}
