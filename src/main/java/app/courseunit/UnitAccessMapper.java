/*
 * Turns an access state emitted for one unit into an AssignmentViewModel.UnitAccessState that
 * pairs the state with the unit's row position. Opening the unit is a side effect of the mapping:
 * when access is open, the view model's router is asked to push the course unit screen before the
 * result is returned.
 */
package app.courseunit;

import app.lms.model.AccessState;
import app.mapping.ModelMapper;
import attempt.AttemptState;
import io.reactivex.rxjava3.functions.Function;
import catalog.Course;
import app.router.Router;
import app.router.ScreenCommand;
import app.screens.Screen;
import app.screens.TestReportScreenFactory;

public final class UnitAccessMapper implements Function {
    public final Course course;
    public final AttemptState unit;
    public final int position;
    public final AssignmentViewModel viewModel;

    public UnitAccessMapper(AssignmentViewModel assignmentViewModel, Course course, AttemptState attemptState, int i) {
        this.viewModel = assignmentViewModel;
        this.course = course;
        this.unit = attemptState;
        this.position = i;
    }

    @Override
    public final Object apply(Object value) {
        AssignmentViewModel assignmentViewModel = this.viewModel;
        Course course = this.course;
        AttemptState attemptState = this.unit;
        int i = this.position;
        AccessState accessState = (AccessState) value;
        ModelMapper.checkParameterNotNull(assignmentViewModel, "this$0");
        ModelMapper.checkParameterNotNull(course, "$course");
        ModelMapper.checkParameterNotNull(attemptState, "$unit");
        // Only the AccessOpen instance triggers navigation; every other state is just wrapped and
        // passed on.
        if (ModelMapper.areEqual(accessState, AccessState.AccessOpen.INSTANCE)) {
            Router router = assignmentViewModel.router;
            // The target screen is given the course id and the unit's item id.
            router.navigate(new ScreenCommand(Screen.COURSE_UNIT, new TestReportScreenFactory(course.id, attemptState.getItemId())), Router.Option.Push.INSTANCE);
        }
        ModelMapper.checkNotNullExpression(accessState, "unitAccessStatus");
        return new AssignmentViewModel.UnitAccessState(accessState, i);
    }
}
