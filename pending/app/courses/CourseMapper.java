/*
 * Maps values in RxJava chains with one Function type whose branch is chosen by caseIndex. Case 0
 * turns an AccessState into an AccessCheckResult that carries a navigation action to a course
 * unit. Any other index treats the input as a failure and records it on a SettingsState.
 */
package app.courses;


import app.access.AccessCheckResult;
import app.course.units.CourseUnitRepository;
import app.data.api.SettingsState;
import app.lms.model.AccessState;
import app.router.Router;
import catalog.Course;
import io.reactivex.rxjava3.functions.Function;

public final class CourseMapper implements Function {
    public final int caseIndex;
    /**
     * first, second and extra are read as Router, Course and position in case 0, and as
     * CourseUnitRepository, SettingsState and error code otherwise.
     */
    public final Object first;
    public final Object second;
    public final int extra;

    public CourseMapper(Object obj, Object obj2, int extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = obj;
        this.second = obj2;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Router router = (Router) this.first;
                Course course = (Course) this.second;
                int position = this.extra;
                AccessState it = (AccessState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(router, "$router");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(course, "$course");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // The result pairs the emitted state with a NavigateToCourseUnit built from the
                // captured router, course and position, which is passed through unchanged.
                return new AccessCheckResult(it, new NavigateToCourseUnit(router, course, position));
            default:
                CourseUnitRepository this$0 = (CourseUnitRepository) this.first;
                SettingsState result = (SettingsState) this.second;
                int errorCode = this.extra;
                Throwable error = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$result");
                // The captured SettingsState is changed in place and returned, so each failure
                // through this mapper overwrites errorCode and error on the same object;
                // unitsInFlight is cleared first.
                this$0.unitsInFlight = false;
                result.errorCode = errorCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(4, "<set-?>");
                result.error = error;
                return result;
        }
    }
}
