package app.course3;

import app.course4.CourseItem;
import app.dispatch2.ActionAdapter;
import app.dispatch2.AppHolder;
import app.lms.model.AccessState;
import app.lms.model.DownloadState;
import app.lms.model.Lesson;

import java.util.Objects;

/**
 * Maps the unit's access state to a phase. A load is only started when access is open.
 */
public final class UnitAccessMapper implements cm.g_2 {
    public final CourseItem course;
    public final Lesson unit;
    public final UnitContainerViewModel.RefreshParams refreshParams;
    public final UnitContainerViewModel viewModel;

    public UnitAccessMapper(UnitContainerViewModel unitContainerViewModel, Lesson lesson, UnitContainerViewModel.RefreshParams refreshParams, CourseItem courseItem) {
        this.viewModel = unitContainerViewModel;
        this.unit = lesson;
        this.refreshParams = refreshParams;
        this.course = courseItem;
    }

    @Override
    public final Object apply(Object obj) {
        UnitContainerViewModel unitContainerViewModel = this.viewModel;
        Lesson lesson = this.unit;
        UnitContainerViewModel.RefreshParams refreshParams = this.refreshParams;
        CourseItem courseItem = this.course;
        AccessState accessState = (AccessState) obj;
        fo.f_2.n(unitContainerViewModel, "this$0");
        fo.f_2.n(lesson, "$unit");
        fo.f_2.n(refreshParams, "$refreshParams");
        fo.f_2.n(courseItem, "$course");
        // Any state other than AccessOpen ends here, carrying that state into the phase.
        if (!fo.f_2.g(accessState, AccessState.AccessOpen.INSTANCE)) {
            fo.f_2.m(accessState, "accessStatus");
            return new jm.y_2<>(new UnitContainerViewModel.Phase.NoAccessPhase(accessState));
        }
        DownloadState downloadState = unitContainerViewModel.downloadStatus;
        // A loaded unit with a known download state finishes at once, without fetching status
        // again.
        if (unitContainerViewModel.state.loaded && downloadState != null) {
            return new jm.y_2<>(new UnitContainerViewModel.Phase.FinishedPhase(lesson, downloadState));
        }
        yl.j_2 statusSource;
        // In mode 2 the status fetch is skipped, and a single unit value goes straight to the
        // validator.
        if (unitContainerViewModel.mode != 2) {
            yl.j_2 fetched = unitContainerViewModel.useCase.fetchStatus(lesson.getId());
            ActionAdapter actionAdapter = new ActionAdapter(unitContainerViewModel, 9);
            Objects.requireNonNull(fetched);
            jm.o_2 mapped = new jm.o_2<>(fetched, actionAdapter);
            AppHolder appHolder = AppHolder.INSTANCE;
            statusSource = new jm.z_2<>(mapped, appHolder);
        } else {
            hn.o_2 unitValue = hn.o_2.a;
            statusSource = new jm.y_2<>(unitValue);
        }
        // Both sources continue into the same validator with the same parameters.
        return statusSource.l(new QuestionAnswerValidator(unitContainerViewModel, refreshParams, courseItem, lesson), false, Integer.MAX_VALUE);
    }
}
