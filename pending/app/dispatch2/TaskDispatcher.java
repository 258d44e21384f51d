/*
 * One class implements several callback, mapping, error-handling and reactive-source interfaces,
 * and each method acts on the target object given at construction. The type code picks the branch
 * in apply and in the Flowable subscribe, where each branch casts target to the class it needs.
 * apply filters lists, merges attempt states with download and server records, and turns results
 * into view-model state. The Flowable subscribe runs either a resumable HTTP file download or an
 * HTML page scan on the emitter, while the other methods each do one fixed thing with the target
 * and ignore the type.
 */
package app.dispatch2;

import kotlin.io.CloseableKt;

import account.Account;
import app.courseunit.AssignmentViewModel;
import attempt.AttemptState;
import ui.bindings.TaskViewModel;
import app.callbacks.DispatchCallback;
import app.callbacks.DispatchLambda;
import app.callbacks.PlaybackEventListener;
import okhttp3.internal.connection.RealCall;
import kotlin.collections.EmptyList;
import app.course4.CourseItem;
import app.course.AppHelper;
import app.course.ProfileStore;
import extractor.ListUtil;
import app.download.model.DownloadFailure;
import app.download.FileDownloader;
import app.download.HtmlPageDownloader;
import app.common.functional.Unit;
import helpers.LoginTypeHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.model.Branch;
import kotlin.jvm.functions.Function1;
import app.login.LoginViewModel;
import app.mapping.ModelMapper;
import mediautil.Callbacks;
import mediautil.Completion;
import model.CourseUnit;
import app.lms.model.DownloadState;
import app.lms.model.DownloadStatus;
import operators.Observer;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import operators.Receiver;
import profile.UserAccount;
import app.quiz.submit.TestFragment;
import reactive.Disposable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import remote.RemoteAttempt;
import remote.RemoteStatus;
import hi.SharedSource;
import source.Validators;
import testflow.TestEvent;
import testflow.UnitChecks;
import app.test.TestStartViewModel;
import app.auth.InitiateTestResult;
import kotlin.text.StringsKt;
import app.ui.common.EventTracker;
import app.course3.SingleUnitViewModel;
import app.course3.UnitFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TaskDispatcher implements Callbacks.Consumer, Callbacks.Mapper, Validators.ErrorHandler, Receiver, Observer, FlowableOnSubscribe, io.reactivex.ObservableOnSubscribe, Disposable {
    /**
     * Must agree with the class of target, since each branch in apply and subscribe casts target
     * to the class it expects.
     */
    public final int type;
    public final Object target;

    public TaskDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object t, Completion completion) {
        ProviderHolder holder = (ProviderHolder) target;
        ((Subscription.Subscriber) t).attach(holder.target, new Subscription.Delegate(completion));
    }

    @Override
    public Object apply(Object t) {
        int i = type;
        List serverAttempts = null;
        switch (i) {
            case 4: {
                AssignmentViewModel assignmentViewModel = (AssignmentViewModel) target;
                AssignmentViewModel.Snapshot it = (AssignmentViewModel.Snapshot) t;
                ModelMapper.checkParameterNotNull(assignmentViewModel, "this$0");
                List<AttemptState> attempts = it.attempts;
                // Any failure while fetching server attempts is swallowed, and the merge goes on
                // with an empty server list.
                try {
                    serverAttempts = assignmentViewModel.repository.fetchAttempts(assignmentViewModel.course.id);
                } catch (Throwable th) {
                }
                if (serverAttempts == null) {
                    serverAttempts = EmptyList.INSTANCE;
                }
                // Download states are read without a try block, so an exception from the
                // repository here leaves apply.
                List<DownloadState> downloadStates = assignmentViewModel.repository.getDownloadStates(assignmentViewModel.course.id);
                int dlIndex = 0;
                int serverIndex = 0;
                // Each attempt is matched by item id, first against the download states and then
                // against the server attempts. The two counters only count matches, and the loop
                // stops once both lists are used up; with 2 downloads and 1 server attempt, it
                // stops at the next attempt after 2 download matches and 1 server match.
                for (AttemptState attemptState : attempts) {
                    if (dlIndex >= downloadStates.size() && serverIndex >= serverAttempts.size()) {
                        break;
                    }
                    boolean matched = false;
                    if (dlIndex <= downloadStates.size()) {
                        // The search always scans the whole download list from its start, and the
                        // first entry with the same item id wins.
                        for (DownloadState download : downloadStates) {
                            if (attemptState.itemId != download.getItemId()) {
                                continue;
                            }
                            // Late is set while the download is queued, downloading,
                            // post-processing or paused with an error and waiting to retry; any
                            // other state clears it.
                            attemptState.setLate(download.getState() == DownloadStatus.queued || download.getState() == DownloadStatus.downloading
                                    || download.getState() == DownloadStatus.post_processing
                                    || download.getState() == DownloadStatus.paused_with_error_will_retry);
                            // Submitted is set when the download is complete, complete with
                            // metadata only, or complete but refreshing; a submitted attempt then
                            // has graded set to false.
                            attemptState.setSubmitted(AppHelper.isCompleted(download) || download.getState() == DownloadStatus.completed_metadata_only
                                    || download.getState() == DownloadStatus.completed_but_refreshing);
                            if (ModelMapper.areEqual(attemptState.submitted, Boolean.TRUE)) {
                                attemptState.setGraded(false);
                            }
                            dlIndex++;
                            matched = true;
                            break;
                        }
                    }
                    // Without a download match the attempt is marked not submitted, though a
                    // matching server attempt below can still set it back to true.
                    if (!matched) {
                        attemptState.setSubmitted(Boolean.FALSE);
                    }
                    if (serverIndex <= serverAttempts.size()) {
                        // The first server attempt with the same item id is stored on the attempt
                        // state; entries whose item id is null never match.
                        for (RemoteAttempt attemptResult : (List<RemoteAttempt>) serverAttempts) {
                            int itemId = attemptState.itemId;
                            Integer resultItemId = attemptResult.getItemId();
                            if (resultItemId == null || itemId != resultItemId.intValue()) {
                                continue;
                            }
                            attemptState.result = attemptResult;
                            RemoteStatus remoteStatus = attemptResult.getStatus();
                            // A server status id of 7, or of 8 on the second read, marks the
                            // attempt submitted. A missing status counts as 0 and leaves submitted
                            // as it was.
                            if ((remoteStatus == null ? 0 : remoteStatus.id) != 7) {
                                RemoteAttempt result = attemptState.result;
                                RemoteStatus status;
                                int statusId;
                                if (result != null && (status = result.getStatus()) != null) {
                                    statusId = status.id;
                                } else {
                                    statusId = 0;
                                }
                                if (statusId == 8) {
                                    attemptState.setSubmitted(Boolean.TRUE);
                                }
                            } else {
                                attemptState.setSubmitted(Boolean.TRUE);
                            }
                            serverIndex++;
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        Objects.requireNonNull(attemptState);
                    }
                }
                // Returns the same snapshot it received, with its attempt states changed in place.
                return it;
            }
            case 5: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                List list = (List) t;
                ModelMapper.checkParameterNotNull(loginViewModel, "this$0");
                // Only login type 3 filters the accounts; every other login type keeps the list as
                // it came.
                if (loginViewModel.uiState.loginType == 3) {
                    ArrayList filtered = ListUtil.newArrayList(list, "it");
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        Account account = (Account) element;
                        String branchName = account.getName();
                        Branch branch = loginViewModel.uiState.loginInfo.branch;
                        // An account is kept when its name equals the branch name and its email
                        // equals the username, or when its host equals the username. For example,
                        // branch "North" with username "ann" keeps an account named "North" whose
                        // email is "ann".
                        if ((ModelMapper.areEqual(branchName, branch == null ? null : branch.getName()) && ModelMapper.areEqual(account.getEmail(), loginViewModel.uiState.loginInfo.username))
                                || ModelMapper.areEqual(account.getHost(), loginViewModel.uiState.loginInfo.username)) {
                            filtered.add(element);
                        }
                    }
                    list = filtered;
                }
                LoginViewModel.UiState uiState = loginViewModel.uiState;
                ModelMapper.checkNotNullExpression(list, "userAccounts");
                Objects.requireNonNull(uiState);
                // The kept list is stored on the UI state before returning, and the result is true
                // only when at least one account remains.
                uiState.userAccounts = list;
                return !list.isEmpty();
            }
            case 7: {
                UnitFragment unitFragment = (UnitFragment) target;
                Unit unit = (Unit) t;
                UnitFragment.Companion companion = UnitFragment.Companion;
                ModelMapper.checkParameterNotNull(unitFragment, "this$0");
                // The incoming Unit is ignored; the result is the fragment's restored flag.
                return unitFragment.restored;
            }
            case 8: {
                SingleUnitViewModel.UnitRef completionInfo = (SingleUnitViewModel.UnitRef) target;
                EventTracker.SyncResult syncResult = (EventTracker.SyncResult) t;
                ModelMapper.checkParameterNotNull(completionInfo, "$completionInfo");
                // The sync result is ignored, and the result is always a selection of the captured
                // unit with its flag set to true.
                return new SingleUnitViewModel.SelectedUnit(completionInfo, true);
            }
            case 9: {
                TestStartViewModel testStartViewModel = (TestStartViewModel) target;
                InitiateTestResult result = (InitiateTestResult) t;
                ModelMapper.checkParameterNotNull(testStartViewModel, "this$0");
                CourseUnit unit = result.unit;
                Boolean started;
                // A missing unit, or one that still has randomized questions, logs an error, emits
                // a Failed event and yields false. Only a unit that passes both checks starts the
                // test and yields true.
                if (unit == null) {
                    testStartViewModel.logger.error("Test initiation returned no error, but also no unit.", null);
                    testStartViewModel.events.emit(new TestEvent.Failed(null));
                    started = Boolean.FALSE;
                } else if (UnitChecks.hasRandomizedQuestions(unit)) {
                    testStartViewModel.logger.error("Test was supposed to be initiated, but still contains randomized questions.", null);
                    testStartViewModel.events.emit(new TestEvent.Failed(null));
                    started = Boolean.FALSE;
                } else {
                    TestStartViewModel.startTest(testStartViewModel);
                    started = Boolean.TRUE;
                }
                return started;
            }
            case 10: {
                Function1 mapper = (Function1) target;
                ModelMapper.checkParameterNotNull(mapper, "$mapper");
                ModelMapper.checkNotNullExpression(t, "it");
                // Maps the value with the captured function and returns the source held by the
                // SharedSource it produces.
                return ((SharedSource) mapper.invoke(t)).source;
            }
            case 14: {
                List attemptList = (List) target;
                Unit unit = (Unit) t;
                // The input is ignored, and the captured list is returned as it is.
                return attemptList;
            }
            default: {
                // Keeps the courses whose name contains the captured query, ignoring case, or
                // failing that whose description does. For example, the query "bio" keeps a course
                // named "Biology" and also one whose description says "biology".
                String query = (String) target;
                Iterable courses = (List) t;
                ModelMapper.checkParameterNotNull(query, "$query");
                ModelMapper.checkNotNullExpression(courses, "courses");
                ArrayList matches = new ArrayList<>();
                for (Object element : courses) {
                    CourseItem course = (CourseItem) element;
                    String name = course.getName();
                    // A null name gives a null Boolean, which is not TRUE, so the description
                    // alone decides for that course.
                    if (ModelMapper.areEqual(name == null ? null : Boolean.valueOf(StringsKt.contains(name, query, true)), Boolean.TRUE)
                            ? true : StringsKt.contains(course.getDescription(), query, true)) {
                        matches.add(element);
                    }
                }
                return matches;
            }
        }
    }

    @Override
    public void onResult(Object t) {
        TestFragment testFragment = (TestFragment) target;
        Boolean canAchieve = (Boolean) t;
        TestFragment.Companion companion = TestFragment.Companion;
        ModelMapper.checkParameterNotNull(testFragment, "this$0");
        ModelMapper.checkNotNullExpression(canAchieve, "canAchieveMinimumRequiredScore");
        if (canAchieve) {
            testFragment.submitTest();
        }
    }

    @Override
    public boolean handle(Object t) {
        TaskViewModel.ReactiveProperty property = (TaskViewModel.ReactiveProperty) target;
        Throwable error = (Throwable) t;
        ModelMapper.checkParameterNotNull(property, "this$0");
        property.loading.emit(Boolean.FALSE);
        return true;
    }

    @Override
    public void onEvent(Object t) {
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) target;
        ((PlaybackEventListener) t).handleEvent(eventTime);
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        switch (this.type) {
            case 11: {
                FileDownloader download = (FileDownloader) target;
                ModelMapper.checkParameterNotNull(download, "this$0");
                // The URL is parsed only to check it, so a malformed URL fails the download with
                // InvalidUrl before any file or network work.
                try {
                    new URL(download.url);
                } catch (Throwable th) {
                    download.fail(emitter, DownloadFailure.InvalidUrl.INSTANCE);
                    return;
                }
                // A stop request is checked before the status and fails the download with
                // Cancelled.
                if (download.stopRequested.get()) {
                    download.fail(emitter, DownloadFailure.Cancelled.INSTANCE);
                } else if (download.status == 3) {
                    if (!download.completed) {
                        download.completed = true;
                        emitter.onComplete();
                    }
                } else {
                    OkHttpClient httpClient = download.clientProvider.get();
                    File temp = download.fileUtil.resolve(download.targetPath);
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(download.url);
                    requestBuilder.method("GET", null);
                    // An existing target file means a partial download, so the status becomes 2
                    // and a Range header asks for the bytes after those on disk; otherwise the
                    // status becomes 1. For example, a 4096-byte file gives "bytes=4096-".
                    if (temp != null && temp.exists()) {
                        download.setStatus(2);
                        // Resume the download from the bytes already on disk
                        long tempLen = 0;
                        if (temp != null) {
                            tempLen = temp.length();
                        }
                        String rangeHeader = "bytes=" + tempLen + '-';
                        ModelMapper.checkParameterNotNull(rangeHeader, "value");
                        requestBuilder.addHeader("Range", rangeHeader);
                    } else {
                        download.setStatus(1);
                    }
                    Request request = requestBuilder.build();
                    // The output stream appends when resuming and starts an empty file otherwise,
                    // so new bytes follow the ones already saved.
                    boolean resume = temp != null && temp.exists();
                    try {
                        if (!resume && temp != null) {
                            temp.createNewFile();
                        }
                        download.output = new FileOutputStream(temp, resume);
                    } catch (Throwable th) {
                        download.fail(emitter, new DownloadFailure.Wrapped(th));
                        return;
                    }
                    // The call is stored on the downloader before it runs, so other code holding
                    // the downloader can reach it while execute blocks.
                    Response httpResponse = ((RealCall) (download.downloadCall = httpClient.newCall(request))).execute();
                    try {
                        if (!httpResponse.isSuccessful()) {
                            // A 404 is logged and fails with NotFound; any other unsuccessful code
                            // fails with a generic Unhandled error.
                            if (httpResponse.code() == 404) {
                                download.log.error("Error: file not found", "FileDownloader");
                                download.fail(emitter, DownloadFailure.NotFound.INSTANCE);
                            } else {
                                download.fail(emitter, new DownloadFailure.Unhandled(new Throwable("Unhandled FileDownloader error.")));
                            }
                        } else {
                            try {
                                // The current file length is passed to writeResponse as its
                                // starting offset. A Cancelled thrown while writing is passed on
                                // as itself, and any other error is wrapped.
                                download.writeResponse(httpResponse, temp != null ? temp.length() : 0L, emitter);
                            } catch (Throwable th) {
                                download.fail(emitter, !(th instanceof DownloadFailure.Cancelled) ? new DownloadFailure.Wrapped(th) : (DownloadFailure) th);
                            }
                        }
                    } catch (Throwable th) {
                        // On an error the response is closed with that error attached and the
                        // error is rethrown; otherwise the response is closed after the block.
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(httpResponse, th);
                        }
                    }
                    CloseableKt.closeFinally(httpResponse, null);
                }
                return;
            }
            default: {
                HtmlPageDownloader downloader = (HtmlPageDownloader) target;
                ModelMapper.checkParameterNotNull(downloader, "this$0");
                // The match counters are reset on each subscribe, so every run starts from the
                // first match.
                downloader.matchIndex = 0;
                downloader.matchCount = 0;
                // When enabled, the page is first searched for a document link to download. If no
                // link is found or starting it fails, the downloader disables itself and falls
                // back to the matches in the cleaned HTML. When disabled, the matches come from
                // the raw HTML instead.
                if (downloader.enabled) {
                    String actualHtml = downloader.html;
                    // A stop seen at this point fails the run with a DownloadError of code 1
                    // before any scanning.
                    if (downloader.stopped) {
                        LoginTypeHelper.checkStopped(1);
                        downloader.handleError(emitter, new HtmlPageDownloader.DownloadError(1));
                        return;
                    }
                    FileDownloader documentLink = downloader.findDocumentLink(emitter, actualHtml, false);
                    if (documentLink == null) {
                        downloader.enabled = false;
                        downloader.enumerateMatches(emitter, downloader.cleanedHtml, false);
                        if (!downloader.stopped) {
                            downloader.downloadMatch(emitter, downloader.cleanedHtml);
                        }
                        return;
                    }
                    // Progress of the linked download is observed on the downloader's scheduler,
                    // and its events and errors go through two callbacks that hold the downloader
                    // and this emitter.
                    documentLink.getProgress().observeOn(downloader.schedulers.get()).subscribe(Schedulers.IO, new DispatchCallback(downloader, emitter, 9), new DispatchLambda(downloader, emitter, 7));
                    try {
                        documentLink.start();
                    } catch (Throwable th) {
                        downloader.enabled = false;
                        downloader.enumerateMatches(emitter, downloader.cleanedHtml, false);
                        if (!downloader.stopped) {
                            downloader.downloadMatch(emitter, downloader.cleanedHtml);
                        }
                    }
                } else {
                    downloader.enumerateMatches(emitter, downloader.html, true);
                    if (downloader.stopped) {
                        LoginTypeHelper.checkStopped(1);
                        downloader.handleError(emitter, new HtmlPageDownloader.DownloadError(1));
                        return;
                    }
                    downloader.downloadMatch(emitter, downloader.html);
                }
                return;
            }
        }
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter singleEmitter) {
        ProfileStore profileStore = (ProfileStore) target;
        ModelMapper.checkParameterNotNull(profileStore, "this$0");
        List<UserAccount> profiles = profileStore.getProfiles();
        io.reactivex.ObservableEmitter sink = singleEmitter;
        sink.onNext(profiles);
        sink.onComplete();
    }
}
