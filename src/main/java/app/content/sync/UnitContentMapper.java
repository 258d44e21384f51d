/*
 * Decides whether a unit may be opened, given the AccessState already computed for it. Any state
 * other than open passes through. An open unit is locked when its content is not allowed and its
 * URL is not valid; after that, the course's prerequisite rules are checked against the course
 * list from the repository. The unit and course are read from shared Ref holders, which must be
 * filled before this runs.
 */
package app.content.sync;

import app.activity2.ActivityClassifier;
import app.course4.ItemStatus;
import app.course4.CourseItem;
import app.dependency.AppUtils;
import io.reactivex.rxjava3.functions.Function;
import app.lms.model.AccessState;
import app.lms.model.Assessment;
import app.lms.model.Lesson;
import app.lms.model.Progress;
import app.mapping.ModelMapper;
import app.migration.MigrationEngine;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.List;

public final class UnitContentMapper implements Function {
    public final ObjectRef unit;
    public final UnitContentProvider manager;
    public final ObjectRef course;

    @Override  // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object value) {
        ObjectRef unitRef = this.unit;
        UnitContentProvider unitContentProvider = this.manager;
        ObjectRef courseRef = this.course;
        AccessState it = (AccessState) value;
        ModelMapper.checkParameterNotNull(unitRef, "$unit");
        ModelMapper.checkParameterNotNull(unitContentProvider, "this$0");
        ModelMapper.checkParameterNotNull(courseRef, "$course");
        ModelMapper.checkNotNullExpression(it, "status");
        if (it != AccessState.AccessOpen.INSTANCE) {
            return new ObservableJust(it);
        }
        Object currentUnit = unitRef.element;
        // The unit Ref must be set at this point; a null element fails the check.
        ModelMapper.checkNotNull(currentUnit);
        // Locking needs both tests to fail: a unit whose content is not allowed still opens when
        // its URL is valid.
        if (!ActivityClassifier.isContentAllowed((Lesson) currentUnit)) {
            Object unitToCheck = unitRef.element;
            ModelMapper.checkNotNull(unitToCheck);
            if (!MigrationEngine.isValidUrl((Lesson) unitToCheck)) {
                return new ObservableJust(AccessState.AccessLocked.INSTANCE);
            }
        }
        Object currentCourse = courseRef.element;
        ModelMapper.checkNotNull(currentCourse);
        CourseItem course = (CourseItem) currentCourse;
        Assessment result = course.getResult();
        List<Progress> progressList;
        // A course without an assessment result, or with a null or empty progress list, has no
        // prerequisites, so access stays open without a repository call.
        if (!(result != null && (progressList = result.getProgressItems()) != null && (!progressList.isEmpty()))) {
            return new ObservableJust(AccessState.AccessOpen.INSTANCE);
        }
        return unitContentProvider.coursesRepository.getCategories(false).<AccessState>map(courses -> {
            // The prerequisites are grouped by rule set. Access is open once every rule of one
            // group points to a completed course; otherwise every group is listed.
            java.util.Map<Integer, List<Progress>> groups = new java.util.LinkedHashMap<>();
            for (Progress progress : progressList) {
                // Rules are grouped by their getCompleted value in first-seen order, so the denied
                // state lists groups in that order. For example, with rules A and B in group 1 and
                // C in group 2, access opens when A and B are both completed, or when C is.
                groups.computeIfAbsent(progress.getCompleted(), key -> new java.util.ArrayList<>()).add(progress);
            }
            for (List<Progress> group : groups.values()) {
                boolean groupMet = true;
                for (Progress rule : group) {
                    // A rule without a course id counts as met.
                    Integer courseId = rule.getTotal();
                    if (courseId == null) {
                        continue;
                    }
                    CourseItem found = null;
                    for (CourseItem candidate : courses) {
                        if (candidate.getId() == courseId) {
                            found = candidate;
                            break;
                        }
                    }
                    // A required course absent from the repository list counts as not completed.
                    if (found == null || found.getStatus() != ItemStatus.completed) {
                        groupMet = false;
                        break;
                    }
                }
                if (groupMet) {
                    return AccessState.AccessOpen.INSTANCE;
                }
            }
            return new AccessState.AccessDeniedPrerequisitesRule(new java.util.ArrayList<>(groups.values()));
        });
    }

    public UnitContentMapper(ObjectRef unit, UnitContentProvider manager, ObjectRef course) {
        this.unit = unit;
        this.manager = manager;
        this.course = course;
    }
}
