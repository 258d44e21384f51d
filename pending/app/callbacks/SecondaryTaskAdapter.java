/*
 * Packs a captured owner object, one captured value and a case number into a single callback that
 * can serve as an RxJava Function, Consumer or ObservableOnSubscribe, or as an ExoPlayer
 * ListenerSet.Event. Each interface method casts first, second and the incoming item to the types
 * its branch expects, then either forwards to the owner or builds an Observable. apply and invoke
 * branch on caseId, while accept and subscribe ignore it and treat first and second one fixed way.
 * The caseId given at construction must match what was captured, or the casts fail with
 * ClassCastException when the callback runs.
 */
package app.callbacks;

import app.auth.DomainLoginResult;
import app.auth.LoginError;

import app.result.ApiFailure;
import app.calls.ResultCallAdapter;

import kotlin.NoWhenBranchMatchedException;

import app.course.DiscussionListEmitter;
import app.course.DiscussionStore;

import app.course.units.CourseUnitRepository;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import app.dispatch2.RemoteErrorException;

import app.download.UnitDownloadTask;

import app.network.ApiExecutor;

import app.error.AppException;
import app.outcome.Outcome;

import app.functions.EndpointFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

import retrofit2.Call;
import okhttp3.Request;
import app.http.support.ResultMapper;

import app.mapping.ModelMapper;

import com.google.android.exoplayer2.util.ListenerSet;

import network.ApiErrorHandler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import app.recorder.RecorderViewModel;

import app.reporting.ErrorReporter;

import app.repository.CourseSearchRepository;

import task.ProgressState;

import app.util3.MiscUtils;

import java.util.List;

public final class SecondaryTaskAdapter implements ListenerSet.Event, Function, Consumer, ObservableOnSubscribe {
    /**
     * Chooses the branch in apply and invoke; a number without its own case falls to the default
     * branch of each switch, so it is read as the default types rather than rejected.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    public SecondaryTaskAdapter(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object obj) {
        // Cases 3, 6, 7 and 8 have their own branches; every other caseId runs the course search
        // at default.
        switch (this.caseId) {
            case 3: {
                RecorderViewModel this$0 = (RecorderViewModel) this.first;
                Boolean isPlaying = (Boolean) this.second;
                ModelMapper.checkParameterNotNull(this$0, "this$0");
                ModelMapper.checkNotNullExpression(isPlaying, "isPlaying");
                // The incoming item is ignored: the result comes only from the captured view model
                // and playing flag.
                return RecorderViewModel.currentState(this$0, isPlaying);
            }
            case 6: {
                CourseUnitRepository this$0 = (CourseUnitRepository) this.first;
                List $units = (List) this.second;
                Throwable error = (Throwable) obj;
                ModelMapper.checkParameterNotNull(this$0, "this$0");
                ModelMapper.checkParameterNotNull($units, "$units");
                this$0.log.debug("**** Error: Could not submit unit updates.", null);
                // Only OfflineException and ServerUnavailableException count as network trouble
                // that queues the units for later; any other error is logged and rethrown.
                boolean isOffline = error instanceof AppException.OfflineException;
                boolean isNetworkFailure;
                Throwable cause;
                if (error instanceof AppException.ServerUnavailableException) {
                    isNetworkFailure = true;
                    cause = ((AppException.ServerUnavailableException) error).getCause();
                } else {
                    isNetworkFailure = false;
                    cause = null;
                }
                if (!isOffline && !isNetworkFailure) {
                    this$0.log.info(ModelMapper.concat("General error: ", error), null);
                    ModelMapper.checkNotNullExpression(error, "error");
                    // sneakyThrow rethrows the original throwable unchanged, so downstream
                    // handlers see the same exception type rather than a wrapper.
                    throw sneakyThrow(error);
                }
                String description;
                // When there is no cause to describe, as with an offline error, the fallback text
                // is logged instead.
                if (cause == null || (description = cause.toString()) == null) {
                    description = "Reachability reports offline";
                }
                this$0.log.info("Network error: " + description + ".", null);
                // The value returned by enqueue for the same units becomes this function's result
                // in place of the error.
                return this$0.unitQueue.enqueue($units);
            }
            case 7: {
                ApiExecutor this$0 = (ApiExecutor) this.first;
                EndpointFunction $endpoint = (EndpointFunction) this.second;
                DomainLoginResult result = (DomainLoginResult) obj;
                ModelMapper.checkParameterNotNull(this$0, "this$0");
                ModelMapper.checkParameterNotNull($endpoint, "$endpoint");
                Observable value;
                // A failed login becomes a single Outcome holding only an error and the endpoint
                // is not called; e.g. LoginError.Blocked yields Outcome(null,
                // RejectedException.INSTANCE), and Unexpected yields a ServerUnavailableException
                // carrying the login cause, the type case 6 handles as a network failure.
                if (result instanceof DomainLoginResult.Failed) {
                    LoginError loginError = ((DomainLoginResult.Failed) result).error;
                    if (loginError instanceof LoginError.Unexpected) {
                        Throwable cause = ((LoginError.Unexpected) loginError).cause;
                        AppException.ServerUnavailableException exception = new AppException.ServerUnavailableException(cause);
                        Outcome outcome = new Outcome<>(null, exception);
                        value = new ObservableJust<>(outcome);
                    } else if (loginError instanceof LoginError.Blocked) {
                        Outcome outcome = new Outcome<>(null, AppException.RejectedException.INSTANCE);
                        value = new ObservableJust<>(outcome);
                    } else {
                        // A LoginError subtype not named here throws NoWhenBranchMatchedException. The
                        // named ones all map to UnhandledException.
                        if (!(loginError instanceof LoginError.Rejected || loginError instanceof LoginError.Locked
                                || loginError instanceof LoginError.Timeout || loginError instanceof LoginError.Other)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Outcome outcome = new Outcome<>(null, AppException.UnhandledException.INSTANCE);
                        value = new ObservableJust<>(outcome);
                    }
                } else {
                    // Any result that is not Failed ends at the execute call below, whatever this
                    // check finds.
                    if (!(result instanceof DomainLoginResult.Loaded
                            || ModelMapper.isEqual(result, DomainLoginResult.Cleared.INSTANCE)
                            || result instanceof DomainLoginResult.Loading)) {
                        ModelMapper.isEqual(result, DomainLoginResult.Empty.INSTANCE);
                    }
                    value = this$0.execute($endpoint, true);
                }
                return value;
            }
            case 8: {
                ResultCallAdapter.AdaptedCall this$0 = (ResultCallAdapter.AdaptedCall) this.first;
                Call $call = (Call) this.second;
                Throwable error = (Throwable) obj;
                ModelMapper.checkParameterNotNull(this$0, "this$0");
                ModelMapper.checkParameterNotNull($call, "$call");
                ApiErrorHandler errorHandler = this$0.errorHandler;
                ModelMapper.checkNotNullExpression(error, "it");
                // The request is read from the captured call so the error handler maps the failure
                // against the request that produced it.
                Request request = $call.request();
                ModelMapper.checkNotNullExpression(request, "call.request()");
                ApiFailure apiError = errorHandler.mapError(error, request);
                // The mapped failure is reported before it is returned, once for each apply call.
                ErrorReporter.DefaultImpls.report$default(this$0.errorReporter, apiError, null, null, 6, null);
                // Returns an erroring Observable rather than throwing, so the mapped ApiFailure
                // reaches subscribers as the stream's error.
                return Observable.error(apiError);
            }
            default: {
                CourseSearchRepository this$0 = (CourseSearchRepository) this.first;
                String $query = (String) this.second;
                List results = (List) obj;
                ModelMapper.checkParameterNotNull(this$0, "this$0");
                ModelMapper.checkParameterNotNull($query, "$query");
                // The local search both subscribes and observes on the io scheduler; ResultMapper
                // combines each database emission with the results that arrived as obj.
                Observable dbSearch = this$0.dbCourses.search($query).subscribeOn(this$0.schedulers.io()).observeOn(this$0.schedulers.io());
                ResultMapper mapper = new ResultMapper(results, 18);
                return new ObservableMap<>(dbSearch, mapper);
            }
        }
    }

    @Override
    public void accept(Object obj) {
        // Ignores caseId: every instance used as a Consumer treats first as a download task,
        // second as its emitter and obj as the new progress value.
        UnitDownloadTask this$0 = (UnitDownloadTask) this.first;
        ObservableEmitter $emitter = (ObservableEmitter) this.second;
        Integer progress = (Integer) obj;
        ModelMapper.checkParameterNotNull(this$0, "this$0");
        ModelMapper.checkParameterNotNull($emitter, "$emitter");
        this$0.state.setStatus(11);
        ProgressState state = this$0.state;
        ModelMapper.checkNotNullExpression(progress, "progress");
        state.setProgress(progress);
        // The same mutable state object is emitted on each update; once the task is completed
        // nothing is emitted, though status and progress are still written.
        if (!this$0.completed) {
            $emitter.onNext(this$0.state);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Cases 0 and 1 have their own branches; every other caseId forwards a player error.
        switch (this.caseId) {
            case 0: {
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.first;
                String decoderName = (String) this.second;
                ((PlaybackEventListener) obj).onVideoDecoderReleased(eventTime, decoderName);
                return;
            }
            case 1: {
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.first;
                DecoderCounters stats = (DecoderCounters) this.second;
                PlaybackEventListener listener = (PlaybackEventListener) obj;
                listener.onVideoDisabled(eventTime, stats);
                // The deprecated per-track callback also fires, with the same stats and the fixed
                // track type 2, so both callbacks run for one disable in this order.
                listener.onDecoderDisabled(eventTime, 2, stats);
                return;
            }
            default: {
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.first;
                RemoteErrorException error = (RemoteErrorException) this.second;
                ((PlaybackEventListener) obj).onPlayerError(eventTime, error);
                return;
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Ignores caseId; emitting the discussions is handed to a DiscussionListEmitter holding
        // the store, id and emitter, which MiscUtils.execute runs.
        DiscussionStore this$0 = (DiscussionStore) this.first;
        Integer $id = (Integer) this.second;
        ModelMapper.checkParameterNotNull(this$0, "this$0");
        MiscUtils.execute(new DiscussionListEmitter(this$0, $id, emitter));
    }

    // Rethrows a checked throwable from a method that does not declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as itself; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
