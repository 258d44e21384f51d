/*
 * Maps one pair of download state and lesson from the unit container's refresh flow into an
 * Observable of phases. It records the state on the view model and pushes a refreshed lesson into
 * the container state and into the single unit view model's lesson list. It ends in a
 * FinishedPhase when the download is complete. A missing state or a missing download handle bumps
 * the load attempt count and asks fetchUnitPhase again. Otherwise the download's progress stream
 * is materialized, and ResultMapper kind 0 turns each notification into a phase.
 */
package app.course3;

import app.download.model.ActiveDownload;
import app.course.AppHelper;
import app.course4.CourseItem;
import app.lms.model.DownloadState;
import app.lms.model.Lesson;

import java.util.Iterator;
import java.util.Objects;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMaterialize;

public final class CourseRefreshMapper implements Function {
    public final CourseItem course;
    public final Lesson unit;
    public final UnitContainerViewModel.RefreshParams refreshParams;
    public final UnitContainerViewModel viewModel;

    public CourseRefreshMapper(UnitContainerViewModel unitContainerViewModel, UnitContainerViewModel.RefreshParams refreshParams, CourseItem courseItem, Lesson lesson) {
        this.viewModel = unitContainerViewModel;
        this.refreshParams = refreshParams;
        this.course = courseItem;
        this.unit = lesson;
    }

    @Override
    public final Object apply(Object obj) {
        UnitContainerViewModel unitContainerViewModel = this.viewModel;
        UnitContainerViewModel.RefreshParams refreshParams = this.refreshParams;
        CourseItem courseItem = this.course;
        Lesson lesson2 = this.unit;
        app.common.functional.Pair pair = (app.common.functional.Pair) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitContainerViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshParams, "$refreshParams");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseItem, "$course");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lesson2, "$unit");
        // The pair's first item is the download state and its second the refreshed lesson; either
        // may be null.
        DownloadState downloadState = (DownloadState) pair.getFirst();
        Lesson lesson3 = (Lesson) pair.getSecond();
        // Recorded before any test, so even a null state replaces the stored one.
        unitContainerViewModel.setDownloadStatus(downloadState);
        // No state yet: count one more load attempt and rebuild the phase from the captured
        // params, course and original unit.
        if (downloadState == null) {
            unitContainerViewModel.setLoadAttempts(unitContainerViewModel.getLoadAttempts() + 1);
            return unitContainerViewModel.fetchUnitPhase(refreshParams, courseItem, lesson2);
        }
        if (lesson3 != null) {
            unitContainerViewModel.getState().setUnit(lesson3);
            SingleUnitViewModel singleUnitViewModel = unitContainerViewModel.getUnitViewModelRef().get();
            if (singleUnitViewModel != null) {
                // Replace the matching lesson in the unit list with the refreshed one
                Iterator<Lesson> it = singleUnitViewModel.getState().getLessons().iterator();
                // Index of the first lesson with the same id, or -1; for ids [4, 7, 9] and id 7
                // the loop stops at 1, and set(1, lesson3) replaces that entry.
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    int next = it.next().getId();
                    int id2 = lesson3.getId();
                    if (next == id2) {
                        break;
                    }
                    i++;
                }
                if (i >= 0) {
                    singleUnitViewModel.getState().getLessons().set(i, lesson3);
                }
            }
        }
        // A completed download finishes only when there is a refreshed lesson; a completed state
        // with a null lesson falls through to the handle lookup.
        if (lesson3 != null && AppHelper.Companion.isCompleted(downloadState)) {
            return new ObservableJust<>(new UnitContainerViewModel.Phase.FinishedPhase(lesson3, downloadState));
        }
        // From here downloadState is non-null, since the null case returned above.
        ActiveDownload downloadHandle = unitContainerViewModel.getUseCase().getUnit(downloadState.getId());
        // No handle for this state's id is counted as another attempt, as for a missing state.
        if (downloadHandle == null) {
            unitContainerViewModel.setLoadAttempts(unitContainerViewModel.getLoadAttempts() + 1);
            return unitContainerViewModel.fetchUnitPhase(refreshParams, courseItem, lesson2);
        }
        Flowable source = downloadHandle.observe();
        Objects.requireNonNull(source);
        ObservableFromPublisher sourceSingle = new ObservableFromPublisher<>(source);
        // Materialize turns progress items, the error and completion into Notification values, so
        // ResultMapper sees each one as data instead of the stream failing.
        return new ObservableMaterialize<>(sourceSingle).flatMap(new ResultMapper(unitContainerViewModel, refreshParams, courseItem, lesson2, 0), false, Integer.MAX_VALUE);
    }
}
