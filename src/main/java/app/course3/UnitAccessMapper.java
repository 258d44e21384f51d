/*
 * Turns an access state for one unit into an Observable of container phases. Closed access ends in
 * a NoAccessPhase. When the state says not to download again, a stored download state ends at once
 * in a FinishedPhase. Otherwise fetchUnitPhase is called once when displayState is 2, or once for
 * every completed download state that the use case reports for the unit.
 */
package app.course3;

import app.course4.CourseItem;
import app.lms.model.AccessState;
import app.lms.model.DownloadState;
import app.lms.model.Lesson;

import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class UnitAccessMapper implements Function {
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitContainerViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lesson, "$unit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshParams, "$refreshParams");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseItem, "$course");
        // Any state other than AccessOpen, compared by equals, yields a NoAccessPhase carrying
        // that state.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(accessState, AccessState.AccessOpen.INSTANCE)) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accessState, "accessStatus");
            return new ObservableJust<>(new UnitContainerViewModel.Phase.NoAccessPhase(accessState));
        }
        DownloadState downloadState = unitContainerViewModel.getDownloadStatus();
        // Skipping needs a download status already stored on the view model; with null the flow
        // goes on to fetch.
        if (unitContainerViewModel.getState().getDoNotReDownloadUnit() && downloadState != null) {
            return new ObservableJust<>(new UnitContainerViewModel.Phase.FinishedPhase(lesson, downloadState));
        }
        Observable statusSource;
        if (unitContainerViewModel.getDisplayState() != 2) {
            Observable<app.common.functional.Pair<DownloadState, Lesson>> fetched = unitContainerViewModel.getUseCase().getUnitTotals(lesson.getId());
            // The predicate stores every state it sees, including null and unfinished ones it
            // drops, so the view model keeps the latest state even when no item passes.
            io.reactivex.rxjava3.functions.Predicate<app.common.functional.Pair<DownloadState, Lesson>> actionAdapter = pair -> {
                DownloadState state = pair.getFirst();
                unitContainerViewModel.setDownloadStatus(state);
                return state != null && app.course.AppHelper.Companion.isCompleted(state);
            };
            Objects.requireNonNull(fetched);
            ObservableFilter<app.common.functional.Pair<DownloadState, Lesson>> mapped = new ObservableFilter<>(fetched, actionAdapter);
            // The pair's content is discarded; each passing item only triggers one fetch below.
            Function<Object, Object> toUnit = item -> kotlin.Unit.INSTANCE;
            statusSource = new ObservableMap<>(mapped, toUnit);
        } else {
            kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
            // Display state 2 skips the totals query and fetches exactly once.
            statusSource = new ObservableJust<>(unitValue);
        }
        Function<Object, Observable<UnitContainerViewModel.Phase>> fetchPhase = value -> unitContainerViewModel.fetchUnitPhase(refreshParams, courseItem, lesson);
        // If the totals never report a completed state, this branch emits no phase.
        return statusSource.flatMap(fetchPhase, false, Integer.MAX_VALUE);
    }
}
