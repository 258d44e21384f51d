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

/** Lambda callback adapter: dispatches to the lambda using its captured receiver. */
public final class RetryingCallback implements m3.o_2.a_2, cm.e_2, cm.g_2 {
    /**
     * $arity selects the branch in apply and b. owner and extra must carry the types that branch
     * casts them to.
     */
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
        // Every throwable, checked ones from execute() included, leaves unchanged through rethrow.
        // Nothing is wrapped.
        try {
            int addedWeight = 0;
            switch (this.$arity) {
                case 2 -> {
                    UnitUpdateSubmitter submitter = (UnitUpdateSubmitter) this.owner;
                    QuestionResult unitUpdate = (QuestionResult) this.extra;
                    BranchLookup validResponse = (BranchLookup) p0;

                    fo.f_2.n(submitter, "this$0");
                    fo.f_2.n(unitUpdate, "$unitUpdate");

                    yl.j_2 successfulSync = submitter.unitUseCase.observeUnitUpdate(
                            unitUpdate.getId(), unitUpdate.getPriority(), true);
                    MultiCallback mapper = new MultiCallback(validResponse, 10);
                    Objects.requireNonNull(successfulSync);

                    return new jm.z_2<>(successfulSync, mapper);
                }
                case 3 -> {
                    CookieFetcher fetcher = (CookieFetcher) this.owner;
                    String endpoint = (String) this.extra;
                    BranchLookup it = (BranchLookup) p0;

                    fo.f_2.n(fetcher, "this$0");

                    // The count goes up before the check. With maxRetries 3, calls one to three
                    // proceed and the fourth throws FetchException. The counter is never reset
                    // here.
                    fetcher.attempts++;
                    int maxRetries = fetcher.maxRetries;
                    if (fetcher.attempts > maxRetries) {
                        throw new CookieFetcher.FetchException();
                    }
                    String path = endpoint;
                    // When the "/" check fails, "/" is prefixed, so "sync" becomes "/sync" before
                    // it is appended to the base URL.
                    if (!hq.o_2.W(endpoint, "/", false, 2)) {
                        path = fo.f_2.m0("/", endpoint);
                    }
                    String url = fo.f_2.m0(fetcher.networkParameters.getBaseUrl(), path);
                    nq.b0_2.a_2 builder = new nq.b0_2.a_2();
                    builder.f(Object.class, "SKIP_REQUEST_AUTH");
                    builder.g(url);
                    builder.b("Cookie", fetcher.cookieHeader);
                    nq.b0_2 request = builder.a();
                    nq.z_2 client = (nq.z_2) fetcher.clientHolder.getValue();
                    nq.h0_2 contents = ((rq.e_2) client.b(request)).execute().q;
                    // A missing body never reaches streamCookies. This branch always ends in a
                    // throw.
                    if (contents == null) {
                        yl.j_2.o(null);
                        throw null;
                    }
                    return fetcher.streamCookies(contents.g());
                }
                case 5 -> {
                    UnitRepository repository = (UnitRepository) this.owner;
                    List<Integer> updatedUnitIds = (List) this.extra;
                    hn.o_2 it = (hn.o_2) p0;

                    fo.f_2.n(repository, "this$0");
                    fo.f_2.n(updatedUnitIds, "$updatedUnitIds");
                    return repository.loadUnits(updatedUnitIds);
                }
                default -> {
                    tn.t_2 answersWeight = (tn.t_2) this.owner;
                    Question question = (Question) this.extra;
                    Boolean correct = (Boolean) p0;

                    fo.f_2.n(answersWeight, "$answersWeight");
                    fo.f_2.n(question, "$question");
                    fo.f_2.m(correct, "correct");

                    // Only a correct answer changes answersWeight. A null order index adds 0,
                    // while an index of 3 on a weight of 5 gives 8.
                    if (correct.booleanValue()) {
                        int w = answersWeight.j;
                        Integer weight = question.getOrderIndex();
                        if (weight != null) {
                            addedWeight = weight.intValue();
                        }
                        answersWeight.j = w + addedWeight;
                    }
                    return hn.o_2.a;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void b(Object p0) {
        switch (this.$arity) {
            case 1 -> {
                DiscussionAdapter adapter = (DiscussionAdapter) this.owner;
                DiscussionItem item = (DiscussionItem) this.extra;
                hn.o_2 it = (hn.o_2) p0;
                fo.f_2.n(adapter, "this$0");
                fo.f_2.n(item, "$item");

                int replyLimit = DiscussionAdapter.ReplyHolder.REPLY_LIMIT;

                adapter.attachmentClicks.b(
                        new hn.g_2<>(item.post.groupAvatar, item.post.groupName)
                );
            }
            default -> {
                UnitDownloadTask task = (UnitDownloadTask) this.owner;
                yl.e_2 emitter = (yl.e_2) this.extra;
                Throwable firstError = (Throwable) p0;

                fo.f_2.n(task, "this$0");
                fo.f_2.n(emitter, "$emitter");
                q.g_2.a(1);
                // An error equal to DownloadError(1) moves the task to state 9 and a retryable
                // outcome. Any other error gives state 10 and a fatal outcome.
                if (fo.f_2.g(firstError, (new HtmlPageDownloader.DownloadError(1)))) {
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
    public void d(Object p0) {
        y1.b_2.a_2 eventTime = (y1.b_2.a_2) this.owner;
        Exception error = (Exception) this.extra;

        ((y1.b_2) p0).Y(eventTime, error);
    }

    /** Rethrows the throwable unchanged, checked or not. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through apply without being declared.
        throw (T) thrown;
    }

}
