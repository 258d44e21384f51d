/*
 * Two mapping functions share this class, chosen by kind, with owner, primary, secondary and extra
 * cast per branch. Kind 0 receives materialized download notifications from CourseRefreshMapper.
 * It maps an error to an error phase, a value to a downloading phase and completion to a fresh
 * fetchUnitPhase. Any other kind handles a domain login result. A non-terminal result restores the
 * saved session and ends with a switch result, while a terminal one starts the login stream from a
 * provider and maps it through UnitLoginHandler.
 */
package app.course3;

import app.api.ApiError;
import task.ProgressState;
import app.auth.DomainLoginResult;
import app.auth.SwitchAccountResult;
import app.course4.CourseItem;
import app.download.UnitLoginHandler;
import app.lms.model.Lesson;
import app.repository.LoginRepository;

import java.util.Objects;
import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class ResultMapper implements Function {
    public final int kind;
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    public final Object extra;

    /**
     * Argument order is owner, primary, secondary, extra, kind; CourseRefreshMapper uses this
     * order when it passes the view model, params, course and unit with kind 0.
     */
    public ResultMapper(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.primary = obj2;
        this.secondary = obj3;
        this.extra = obj4;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                UnitContainerViewModel unitContainerViewModel = (UnitContainerViewModel) this.owner;
                UnitContainerViewModel.RefreshParams refreshParams = (UnitContainerViewModel.RefreshParams) this.primary;
                CourseItem courseItem = (CourseItem) this.secondary;
                Lesson lesson = (Lesson) this.extra;
                Notification notification = (Notification) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitContainerViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshParams, "$refreshParams");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseItem, "$course");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lesson, "$unit");
                if (notification.isOnError()) {
                    Throwable error = notification.getError();
                    // Only ApiError carries a code: any other error, or an ApiError with a null
                    // code, becomes the Unlocked status, and a non-null code becomes DownloadError
                    // with that code.
                    ApiError apiError = error instanceof ApiError ? (ApiError) error : null;
                    return new ObservableJust<>(new UnitContainerViewModel.Phase.ErrorPhase((apiError != null ? apiError.code : null) == null ? UnitContainerViewModel.AccessStatus.Unlocked.INSTANCE : new UnitContainerViewModel.AccessStatus.DownloadError(apiError.code)));
                }
                // When the notification is not an error and isOnNext() holds, its payload is shown as
                // downloading.
                if (notification.isOnNext()) {
                    return new ObservableJust<>(new UnitContainerViewModel.Phase.DownloadingPhase((ProgressState) notification.getValue()));
                }
                // Completion is the remaining case; it asks the view model for the unit phase
                // again.
                return unitContainerViewModel.fetchUnitPhase(refreshParams, courseItem, lesson);
            default:
                LoginRepository loginRepository = (LoginRepository) this.owner;
                LoginRepository.SessionSnapshot sessionSnapshot = (LoginRepository.SessionSnapshot) this.primary;
                kotlin.jvm.functions.Function0 loginObservableProvider = (kotlin.jvm.functions.Function0) this.secondary;
                DomainLoginResult domainLoginResult = (DomainLoginResult) this.extra;
                DomainLoginResult domainLoginResult2 = (DomainLoginResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionSnapshot, "$backup");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginObservableProvider, "$loginObservableProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(domainLoginResult2, "branchResult");
                // A non-terminal result puts the backup snapshot back into the domain manager and
                // user credentials before answering, so the session returns to its earlier state.
                if (!loginRepository.isTerminal(domainLoginResult2)) {
                    sessionSnapshot.restoreTo(loginRepository.domainManager, loginRepository.userCredentials);
                    // The second argument of the switch result is null on this path.
                    return new ObservableJust<>(new SwitchAccountResult(domainLoginResult2, null));
                }
                // The provider is invoked only here, so no login stream is created for a
                // non-terminal result.
                Observable loginObservable = (Observable) loginObservableProvider.invoke();
                // UnitLoginHandler gets the snapshot and the result captured in extra, not the
                // incoming one.
                UnitLoginHandler unitLoginHandler = new UnitLoginHandler(loginRepository, sessionSnapshot, domainLoginResult);
                Objects.requireNonNull(loginObservable);
                return new ObservableMap<>(loginObservable, unitLoginHandler);
        }
    }
}
