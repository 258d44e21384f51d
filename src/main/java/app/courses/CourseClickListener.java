/*
 * Sends a tapped course to one of the adapter's two click streams, chosen by the course flags.
 */
package app.courses;

import android.view.View;

import catalog.Course;

public final class CourseClickListener implements View.OnClickListener {
    public final Course course;
    public final CoursesAdapter adapter;

    public CourseClickListener(Course course, CoursesAdapter coursesAdapter) {
        this.course = course;
        this.adapter = coursesAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Course course = this.course;
        CoursesAdapter this$0 = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(course, "$course");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only a course that is new and not yet started goes to courseClicks; a new course already
        // started, or any course not new, goes to resumeClicks.
        if (course.isNew && !course.isStarted) {
            this$0.getCourseClicks().onNext(course);
        } else {
            this$0.getResumeClicks().onNext(course);
        }
    }
}
