/*
 * Dispatches a view click to one of several actions, picked by the kind given at construction,
 * with first and second carrying the objects that action needs. The pair is stored untyped and
 * cast in onClick, so each caller has to pass objects whose types match its kind, or the cast
 * fails on the first click.
 */
package app.courseunit;

import app.common.functional.Unit;
import app.coursedetails.CourseDetailsFragment;
import app.courses.CoursesAdapter;
import app.mapping.ModelMapper;
import catalog.Course;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Kind 0 expects a CourseDetailsFragment and a CourseUnitListFragment; kind 1 expects a
     * CoursesAdapter and a Course.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CourseDetailsFragment courseDetailsFragment = (CourseDetailsFragment) this.first;
                CourseUnitListFragment courseUnitListFragment = (CourseUnitListFragment) this.second;
                ModelMapper.checkParameterNotNull(courseDetailsFragment, "$parent");
                ModelMapper.checkParameterNotNull(courseUnitListFragment, "this$0");
                // The parent's toggle subject is fed first, then download selection on the unit
                // list is ended with the arguments false, true and null.
                courseDetailsFragment.getToggleSubject().accept(kotlin.Unit.INSTANCE);
                courseUnitListFragment.finishDownloadSelection(false, true, null);
                return;
            case 1:
                CoursesAdapter coursesAdapter = (CoursesAdapter) this.first;
                Course course = (Course) this.second;
                ModelMapper.checkParameterNotNull(coursesAdapter, "this$0");
                ModelMapper.checkParameterNotNull(course, "$course");
                // Emits the clicked course to the adapter's resume-click stream.
                coursesAdapter.getResumeClicks().onNext(course);
                return;
            default:
                Object settingsItem = this.first;
                Context context = (Context) this.second;
                ModelMapper.checkParameterNotNull(settingsItem, "$this_toSettingsButton");
                ModelMapper.checkParameterNotNull(context, "$context");
                throw null;
        }
    }
}
