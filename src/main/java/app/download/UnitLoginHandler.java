/*
 * Holds two callbacks for separate flows. apply finishes an account switch. A login that is not
 * terminal puts the saved session snapshot back into the domain manager and credentials, a
 * terminal one clears the pending token, and either way the domain and login results are returned
 * together. accept receives a unit's content for a download task and records it. It then starts
 * the download from the url, fails the task as unsupported, or falls back to the unit's existing
 * content.
 */
package app.download;

import app.activity2.ActivityClassifier;
import app.auth.DomainLoginResult;
import app.auth.SwitchAccountResult;
import app.download.model.DownloadException;
import app.download.model.DownloadFailure;
import app.lms.model.ContentType;
import app.lms.model.Lesson;
import app.repository.LoginRepository;
import app.unit.UnitContent;
import app.unit.UnitViewability;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import task.ProgressState;

import java.util.List;
import java.util.Objects;

/**
 * Two unrelated callbacks share these three fields. apply reads them as LoginRepository, snapshot
 * and domain result; accept reads them as UnitDownloadTask, Lesson and emitter.
 */
public final class UnitLoginHandler implements Consumer, Function {
    public final Object owner;
    public final Object backup;
    public final Object domainResult;

    public UnitLoginHandler(Object obj, Object obj2, Object obj3) {
        this.owner = obj;
        this.backup = obj2;
        this.domainResult = obj3;
    }

    @Override // Function
    public Object apply(Object obj) {
        LoginRepository this$0 = (LoginRepository) this.owner;
        LoginRepository.SessionSnapshot backup = (LoginRepository.SessionSnapshot) this.backup;
        DomainLoginResult domainResult = (DomainLoginResult) this.domainResult;
        DomainLoginResult loginResult = (DomainLoginResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backup, "$backup");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loginResult, "loginResult");
        // Whatever isTerminal decides, a new SwitchAccountResult is still returned; only the side
        // effects differ.
        if (!this$0.isTerminal(loginResult)) {
            backup.restoreTo(this$0.domainManager, this$0.userCredentials);
        } else {
            this$0.pendingToken = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(domainResult, "domainResult");
        return new SwitchAccountResult(domainResult, loginResult);
    }

    @Override // Consumer
    public void accept(Object obj) {
        UnitDownloadTask this$0 = (UnitDownloadTask) this.owner;
        Lesson currentUnit = (Lesson) this.backup;
        FlowableEmitter<ProgressState> emitter = (FlowableEmitter<ProgressState>) this.domainResult;
        UnitContent content = (UnitContent) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentUnit, "$currentUnit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // resumable and urlInfo are set before any branch, so they hold even when the task then
        // fails.
        this$0.resumable = true;
        this$0.urlInfo = content;
        String url = content.getUrl();
        List<UnitViewability> viewabilities = content.getExtraInfo();
        // A null or empty url skips the download and falls through to the type checks below.
        if (url != null && (url.length() == 0) == false) {
            ProgressState state = this$0.getState();
            Objects.requireNonNull(state);
            // The state object itself is changed, so both previousUrl and url are visible in the
            // state emitted next.
            state.previousUrl = state.url;
            state.url = url;
            // While completed is true the state is not emitted, but runDownload is still called.
            if (!this$0.completed) {
                emitter.onNext(this$0.getState());
            }
            this$0.runDownload(emitter, url);
            return;
        }
        // Scorm and document units fail with UnsupportedDocument only when the viewability list
        // lacks DOCUMENT_UNIT_THAT_CANNOT_BE_VIEWED_ON_ANDROID; when the list contains it, they go
        // on to the vimeo check and then the fallback.
        if ((ActivityClassifier.getActivityType(currentUnit) == ContentType.scorm || ActivityClassifier.getActivityType(currentUnit) == ContentType.document) && !viewabilities.contains(UnitViewability.DOCUMENT_UNIT_THAT_CANNOT_BE_VIEWED_ON_ANDROID)) {
            this$0.getState().setStatus(10);
            DownloadFailure.UnsupportedDocument unsupportedDocument = DownloadFailure.UnsupportedDocument.INSTANCE;
            this$0.error(emitter, new DownloadException(unsupportedDocument));
        } else {
            // Vimeo units without a url also fail with status 10. Every other type ends through
            // checkExistingAndEmit, which processes what the unit holds and completes.
            if (ActivityClassifier.getActivityType(currentUnit) == ContentType.vimeo) {
                this$0.getState().setStatus(10);
                DownloadFailure.UnsupportedVimeo unsupportedVimeo = DownloadFailure.UnsupportedVimeo.INSTANCE;
                this$0.error(emitter, new DownloadException(unsupportedVimeo));
                return;
            }
            if (!this$0.completed) {
                emitter.onNext(this$0.getState());
            }
            this$0.checkExistingAndEmit(emitter);
        }
    }
}
