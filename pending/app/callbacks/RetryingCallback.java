/*
 * Runs one of several steps, chosen by $arity, using the captured owner and extra. apply chains a
 * unit update's refreshed data after a submit, makes a blocking cookie request under a retry
 * ceiling, reloads updated units, or adds a question's weight to a running total of correct
 * answers; any throwable from these leaves through rethrow unchanged. accept publishes a
 * discussion item's group avatar and name, or turns a download error into a retryable or fatal
 * outcome. invoke forwards an audio sink error to each player listener.
 */
package app.callbacks;

import app.common.BranchLookup;
import app.content.sync.CookieFetcher;
import app.course.UnitRepository;
import app.download.HtmlPageDownloader;
import app.download.UnitDownloadTask;
import app.html.UnitUpdateSubmitter;
import app.lms.model.Question;
import app.lms.model.QuestionResult;
import app.result.DownloadOutcome;
import app.result.FileDownloadResult;
import ui.bindings.MultiCallback;
import discussion.DiscussionAdapter;
import discussion.DiscussionItem;

import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/** Lambda callback adapter: dispatches to the lambda using its captured receiver. */
public final class RetryingCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, Consumer, Function {
    public final int $arity;

    public final Object extra;

    public final Object owner;

    public RetryingCallback(Object owner, Object extra, int arity) {
        super();
        this.owner = owner;
        this.extra = extra;
        this.$arity = arity;
    }

    @Override
    public Object apply(Object p0) {
        // The override declares no throws clause, so a checked exception such as the IOException
        // from OkHttp's execute passes through rethrow unchanged instead of being wrapped.
        try {
            // Declared before the switch, so it starts at 0 on every call; only the default branch
            // uses it.
            int addedWeight = 0;
            switch (this.$arity) {
                case 2 -> {
                    UnitUpdateSubmitter submitter = (UnitUpdateSubmitter) this.owner;
                    QuestionResult unitUpdate = (QuestionResult) this.extra;
                    BranchLookup validResponse = (BranchLookup) p0;

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitUpdate, "$unitUpdate");

                    // Observes the update again by its id and priority, with true as the third
                    // argument, and maps each emission through MultiCallback together with the
                    // response that triggered this step.
                    Observable successfulSync = submitter.unitUseCase.observeUnitUpdate(
                            unitUpdate.getId(), unitUpdate.getPriority(), true);
                    MultiCallback mapper = new MultiCallback(validResponse, 10);
                    Objects.requireNonNull(successfulSync);

                    return new ObservableMap<>(successfulSync, mapper);
                }
                case 3 -> {
                    CookieFetcher fetcher = (CookieFetcher) this.owner;
                    String endpoint = (String) this.extra;
                    BranchLookup it = (BranchLookup) p0;

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fetcher, "this$0");

                    // The counter lives on the fetcher and so counts across every call: with
                    // maxRetries 3, the first three calls send requests and the fourth throws
                    // FetchException before any request is made.
                    fetcher.attempts++;
                    int maxRetries = fetcher.maxRetries;
                    if (fetcher.attempts > maxRetries) {
                        throw new CookieFetcher.FetchException();
                    }
                    String path = endpoint;
                    // Adds a leading slash only when the endpoint lacks one: "login" becomes
                    // "/login", while "/login" stays as it is.
                    if (!kotlin.text.StringsKt.startsWith(endpoint, "/", false)) {
                        path = kotlin.jvm.internal.Intrinsics.stringPlus("/", endpoint);
                    }
                    String url = kotlin.jvm.internal.Intrinsics.stringPlus(fetcher.networkParameters.getBaseUrl(), path);
                    okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                    // The request carries this string as a tag keyed by Object.class, together
                    // with the fetcher's stored cookie header.
                    builder.tag(Object.class, "SKIP_REQUEST_AUTH");
                    builder.url(url);
                    builder.header("Cookie", fetcher.cookieHeader);
                    okhttp3.Request request = builder.build();
                    okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) fetcher.clientHolder.getValue();
                    // execute is synchronous, so this blocks the thread running the step until the
                    // response arrives; the whole body is read into a string before it is handed
                    // to streamCookies.
                    okhttp3.ResponseBody contents = client.newCall(request).execute().body();
                    if (contents == null) {
                        Observable.just(null);
                        throw null;
                    }
                    return fetcher.streamCookies(contents.string());
                }
                case 5 -> {
                    UnitRepository repository = (UnitRepository) this.owner;
                    List<Integer> updatedUnitIds = (List) this.extra;
                    kotlin.Unit it = (kotlin.Unit) p0;

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatedUnitIds, "$updatedUnitIds");
                    // The incoming Unit only signals that the previous step finished; the units
                    // are loaded by the captured id list.
                    return repository.loadUnits(updatedUnitIds);
                }
                default -> {
                    kotlin.jvm.internal.Ref.IntRef answersWeight = (kotlin.jvm.internal.Ref.IntRef) this.owner;
                    Question question = (Question) this.extra;
                    Boolean correct = (Boolean) p0;

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(answersWeight, "$answersWeight");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(question, "$question");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(correct, "correct");

                    // A correct answer adds the question's order index to the shared total, so a
                    // total of 2 plus an index of 3 gives 5; a null index adds 0, and an incorrect
                    // answer leaves the total alone. CallbackAdapter's default apply branch
                    // divides such an answersWeight total by totalWeight to get a percentage.
                    if (correct.booleanValue()) {
                        int w = answersWeight.element;
                        Integer weight = question.getOrderIndex();
                        if (weight != null) {
                            addedWeight = weight.intValue();
                        }
                        answersWeight.element = w + addedWeight;
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void accept(Object p0) {
        switch (this.$arity) {
            case 1 -> {
                DiscussionAdapter adapter = (DiscussionAdapter) this.owner;
                DiscussionItem item = (DiscussionItem) this.extra;
                kotlin.Unit it = (kotlin.Unit) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");

                int replyLimit = DiscussionAdapter.ReplyHolder.REPLY_LIMIT;

                // Publishes the post's group avatar and name as one pair to attachmentClicks.
                adapter.attachmentClicks.b(
                        new kotlin.Pair<>(item.post.groupAvatar, item.post.groupName)
                );
            }
            default -> {
                UnitDownloadTask task = (UnitDownloadTask) this.owner;
                FlowableEmitter emitter = (FlowableEmitter) this.extra;
                Throwable firstError = (Throwable) p0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
                // Relies on DownloadError's equals: only an error equal to DownloadError(1) sets
                // state 9 and completes with a retryable outcome, and every other throwable sets
                // state 10 and completes with a fatal one.
                if (kotlin.jvm.internal.Intrinsics.areEqual(firstError, (new HtmlPageDownloader.DownloadError(1)))) {
                    task.state.set(9);
                    task.complete(emitter, (new DownloadOutcome(FileDownloadResult.Retryable.INSTANCE)));
                } else {
                    task.state.set(10);
                    task.complete(emitter, (new DownloadOutcome(FileDownloadResult.Fatal.INSTANCE)));
                }
            }
        }
    }

    @Override
    public void invoke(Object p0) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.owner;
        Exception error = (Exception) this.extra;

        ((AnalyticsListener) p0).onAudioSinkError(eventTime, error);
    }

    /** Rethrows the throwable unchanged, checked or not. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw rethrow(...) so the
        // compiler sees that branch end.
        throw (T) thrown;
    }

}
