/*
 * Lets one class act as many small callbacks: it implements RxJava's Function, Consumer,
 * Predicate, Action and ObservableOnSubscribe plus ExoPlayer's ListenerSet.Event, and each
 * interface method switches on the fixed kind to pick a behaviour. Each branch casts the captured
 * target to the type that branch expects and treats the incoming event the same way. The same kind
 * number means different things in different methods, and any kind without its own case falls to
 * that method's default branch. subscribe and run ignore kind entirely. No state is shared between
 * instances; each branch reads or writes fields of its own target.
 */
package app.dispatch2;

import android.net.Uri;

import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson;
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionsResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.message.MessagesResponseJson;

import account.UserAccount;
import app.activity.Payload;
import app.activity.Wrapper;
import app.content.sync.ContentSynchronizer;
import app.content.sync.VideoUrlResolver;
import app.course.AppHelper;
import app.course.CourseLoadTask;
import app.course.CourseLoader;
import app.course.model2.TreeItem;
import app.course.units.CourseUnitRepository;
import app.course.units.DiscussionRepository;
import app.course.units.MessageRepository;
import app.courseunit.AssignmentViewModel;
import app.courseunit.CourseUnitListFragment;
import app.download.UnitContentDownloader;
import app.lms.model.Lesson;
import app.message.Folder;
import app.message.folder.MessageFolderFragment;
import app.messages.MessageAdapter;
import app.messages.MessageItem;
import app.quiz.submit.QuizSubmitViewModel;
import app.recipients.query.DomainUsersFragment;
import app.recorder.RecorderViewModel;
import app.repository.CourseSearchRepository;
import attachment.upload.AttachmentUploadTask;
import attachments.AttachedFileInfo;
import attachments.UploadError;
import attachments.UploadState;
import attempt.AttemptState;
import callbacks.BoundCallback;
import domain.DomainFragment;
import download.DownloadState;
import app.common.BranchLookup;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaMetadata;
import app.dispatch2.r0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

/*
 * Shared callback whose behaviour is selected by kind; target is the captured object.
 */
public final class CallbackDispatcher implements com.google.android.exoplayer2.util.ListenerSet.Event, Predicate, Function, Consumer, Action, ObservableOnSubscribe {

    /**
     * Chooses the branch in every switch; apply, accept, test and invoke each read it separately,
     * so a kind such as 6 starts a quiz timer in accept but would take the search-history default
     * in apply.
     */
    public final int kind;
    /**
     * Cast on use to the type the selected branch expects; a kind paired with the wrong target
     * fails with ClassCastException at that cast.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Transforms one upstream item into a downstream value or Observable; the shared locals list
     * and result below are used only by kinds 3 and 15.
     */
    @Override
    public Object apply(Object event) {
        int kind = this.kind;
        List list = null;
        Object result = null;
        switch (kind) {
            // Works out which unit position to show and wraps it in a BranchLookup, whose value
            // may be null when no position applies.
            case 3: {
                CourseUnitListFragment courseUnitListFragment = (CourseUnitListFragment) target;
                kotlin.Unit unit = (kotlin.Unit) event;
                kotlin.reflect.KProperty<Object>[] fArr = CourseUnitListFragment.BINDING_PROPERTIES;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseUnitListFragment, "this$0");
                DownloadState courseDownloadState = courseUnitListFragment.downloadState;
                // A queued or downloading state points at its own assignment unit, whose position
                // wins over the completion scan below.
                if (courseDownloadState instanceof DownloadState.UnitQueued) {
                    AssignmentViewModel.UnitItem assignmentUnit = ((DownloadState.UnitQueued) courseDownloadState).assignmentUnit;
                    if (assignmentUnit != null) {
                        result = assignmentUnit.position;
                    }
                } else if (courseDownloadState instanceof DownloadState.UnitDownloading) {
                    AssignmentViewModel.UnitItem assignmentUnit = ((DownloadState.UnitDownloading) courseDownloadState).assignmentUnit;
                    if (assignmentUnit != null) {
                        result = assignmentUnit.position;
                    }
                } else {
                    // The condition is true only when the state is neither NotStarted nor
                    // InProgress, so any other DownloadState subtype throws instead of being
                    // silently ignored.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(courseDownloadState, DownloadState.NotStarted.INSTANCE)
                            ? false
                            : !(courseDownloadState instanceof DownloadState.InProgress)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    List<AttemptState> units = courseUnitListFragment.units;
                    if (units != null) {
                        // index of the first unit that is not completed, or -1
                        int current = 0;
                        Iterator<AttemptState> itUnits = units.iterator();
                        while (true) {
                            if (!itUnits.hasNext()) {
                                // Reaching the end means every unit is completed; for example,
                                // units completed [true, true, false] stop at 2, while [true,
                                // true] end at -1.
                                current = -1;
                                break;
                            } else if (!itUnits.next().completed) {
                                break;
                            } else {
                                current++;
                            }
                        }
                        Integer currentCompleted = current;
                        // A -1 from an all-completed or empty list is dropped, leaving result null
                        // so the caller receives an empty BranchLookup.
                        if (currentCompleted.intValue() > -1) {
                            result = currentCompleted;
                        }
                    }
                }
                return new BranchLookup<>(result);
            }
            case 5: {
                MessageFolderFragment messageFolderFragment = (MessageFolderFragment) target;
                Integer index = (Integer) event;
                kotlin.reflect.KProperty<Object>[] fArr2 = MessageFolderFragment.bindingDelegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageFolderFragment, "this$0");
                MessageAdapter messageAdapter = messageFolderFragment.messagesAdapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(index, "position");
                // getOrNull gives null for an index outside the list, e.g. index 5 against 3
                // messages, instead of throwing.
                MessageItem item = kotlin.collections.CollectionsKt.getOrNull(messageAdapter.messages, index.intValue());
                return new BranchLookup<>(item);
            }
            // Ignores the error and returns the captured element, so the stream continues with
            // that fixed value whatever failed.
            case 8: {
                Object element = target;
                Throwable error = (Throwable) event;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "$element");
                return element;
            }
            // The tick value is unused; each tick only triggers a fresh read of the recorder's
            // state and elapsed time.
            case 9: {
                RecorderViewModel recorderViewModel = (RecorderViewModel) target;
                Long tick = (Long) event;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recorderViewModel, "this$0");
                boolean recording = recorderViewModel.recorderService.isRecording();
                long elapsed = recorderViewModel.recorderService.getElapsedMillis();
                return new RecorderViewModel.RecorderState.RecordingState(recording, elapsed);
            }
            case 14: {
                CourseUnitRepository courseUnitRepository = (CourseUnitRepository) target;
                Map mapCourses = (Map) event;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseUnitRepository, "this$0");
                // Keys that do not parse as integers are skipped, so keys "12", "abc", "7" give
                // the id list [12, 7].
                Iterable setMapKeys = mapCourses.keySet();
                ArrayList idList = new ArrayList<>();
                Iterator<String> it = ((Iterable<String>) setMapKeys).iterator();
                while (it.hasNext()) {
                    Integer id = kotlin.text.StringsKt.toIntOrNull(it.next());
                    if (id != null) {
                        idList.add(id);
                    }
                }
                // The whole map is saved first and the parsed ids go to the follow-up step; errors
                // are not delayed, and inner streams have no concurrency limit.
                Observable saveObs = courseUnitRepository.dbCourses.save(mapCourses)
                        .flatMap(new BoundCallback(courseUnitRepository, idList, 6), false, Integer.MAX_VALUE);
                ProxyState proxyState = new ProxyState(mapCourses, 16);
                return new ObservableMap<>(saveObs, proxyState);
            }
            case 15: {
                DiscussionRepository discussionRepository = (DiscussionRepository) target;
                DiscussionsResponseJson discussionsJson = (DiscussionsResponseJson) event;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discussionRepository, "this$0");
                Iterable discussions = discussionsJson.discussions;
                if (discussions != null) {
                    // Each discussion of the response is mapped to its stored row before tags are stripped.
                    ArrayList collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(discussions, 10));
                    Iterator<DiscussionJson> it2 = ((Iterable<DiscussionJson>) discussions).iterator();
                    while (it2.hasNext()) {
                        collection.add(app.course.DiscussionMapperKt.toDiscussionDb(it2.next()));
                    }
                    list = kotlin.collections.CollectionsKt.toMutableList(collection);
                    result = list;
                }
                // A null discussions field falls back to kotlin.collections.EmptyList.INSTANCE, so list is never null below.
                if (result == null) {
                    list = kotlin.collections.EmptyList.INSTANCE;
                    result = list;
                }
                // Elements are treated as TreeItem and stripped in place, so tags are removed
                // before the list is saved, not after.
                Iterator<TreeItem> itItems = ((List<TreeItem>) list).iterator();
                while (itItems.hasNext()) {
                    AppHelper.stripHtmlTags(itItems.next());
                }
                // Saving precedes the ActionAdapter step, so that step runs once for each item the
                // save emits.
                return discussionRepository.dbDiscussions.save(list)
                        .flatMap(new ActionAdapter(discussionRepository, 19), false, Integer.MAX_VALUE);
            }
            case 16: {
                MessageRepository messageRepository = (MessageRepository) target;
                MessagesResponseJson messagesResponse = (MessagesResponseJson) event;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageRepository, "this$0");
                List messages = messagesResponse.getMessages();
                // A null message list is treated like the discussions fallback, with kotlin.collections.EmptyList.INSTANCE in
                // its place.
                if (messages == null) {
                    messages = kotlin.collections.EmptyList.INSTANCE;
                }
                // Tags are stripped before counting and saving, so the stored rows and the unread
                // count see the same cleaned messages.
                messageRepository.stripTags(messages);
                Folder f = Folder.inbox;
                // Messages are counted and saved under the inbox folder; a null count resets
                // unreadCount to 0 rather than leaving the old value.
                Integer unread = messageRepository.countUnread(messages, f);
                messageRepository.unreadCount.set(unread != null ? unread.intValue() : 0);
                return messageRepository.dbMessages.save(messages, f);
            }
            // Keeps at most the first five searches: 8 entries give the first 5, and 3 entries
            // give all 3.
            default: {
                CourseSearchRepository searchRepository = (CourseSearchRepository) target;
                List searchesList = (List) event;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchesList, "allSearches");
                List recent = searchesList.subList(0, Math.min(searchesList.size(), 5));
                // The repository keeps a mutable copy, while the returned value is the subList
                // view over the incoming list.
                searchRepository.recentSearches = kotlin.collections.CollectionsKt.toMutableList(recent);
                return recent;
            }
        }
    }

    /**
     * Consumes one upstream item for its side effects only.
     */
    @Override
    public void accept(Object event) {
        switch (kind) {
            // Starts the quiz countdown once, only when the current lesson has a positive duration
            // and the timer is neither running nor expired; the incoming lesson itself is not
            // read.
            case 6: {
                QuizSubmitViewModel quizSubmitViewModel = (QuizSubmitViewModel) target;
                Lesson updatedLesson = (Lesson) event;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quizSubmitViewModel, "this$0");
                Lesson quizLesson = quizSubmitViewModel.viewState.lesson;
                if (quizLesson != null) {
                    Integer quizTime = quizLesson.getDuration();
                    if (quizTime != null) {
                        int time = quizTime.intValue();
                        if (time > 0
                                && !quizSubmitViewModel.timerActive
                                && !quizSubmitViewModel.expired
                                && (quizSubmitViewModel.timeLimitSeconds = time * 60) > 0) { //convert minutes -> seconds
                            // Flags are set before the first tick, so a later call sees
                            // timerActive and does not start a second countdown.
                            quizSubmitViewModel.expired = false;
                            quizSubmitViewModel.timerActive = true;
                            quizSubmitViewModel.onCountDownTick();
                        }
                    }
                }
                return;
            }
            // The event pairs an Integer progress with a Wrapper. A missing payload means the
            // upload is still running, a payload whose flag is not TRUE means cancelled, and a
            // TRUE flag means finished.
            case 7: {
                AttachmentUploadTask task = (AttachmentUploadTask) target;
                kotlin.Pair percWrapper = (kotlin.Pair) event;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "this$0");
                Integer perc = (Integer) percWrapper.getFirst();
                Wrapper payload = (Wrapper) percWrapper.getSecond();
                if ((payload == null ? null : payload.getData()) == null) {
                    PublishSubject<UploadState> subject = task.states;
                    // A null progress reports 0; otherwise the integer is widened, e.g. 42 becomes
                    // 42.0f.
                    float progress = perc == null ? 0.0f : perc.intValue();
                    subject.onNext(new UploadState.Uploading(progress));
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(payload.getFlag(), Boolean.TRUE)) {
                    PublishSubject<UploadState> subject = task.states;
                    UploadError.Cancelled cancelled = UploadError.Cancelled.INSTANCE;
                    subject.onNext(new UploadState.Failed(cancelled));
                } else {
                    PublishSubject<UploadState> subject = task.states;
                    Payload data = payload.getData();
                    Integer valueOf = data == null ? null : Integer.valueOf(data.getPriority());
                    Uri fileUri = task.uri;
                    Payload data1 = payload.getData();
                    String text = null;
                    if (data1 != null) {
                        text = data1.getText();
                    }
                    // The file name falls back from the payload text to ModelMapper.getDisplayName on the task's
                    // uri, then to an empty string.
                    if (text == null) {
                        text = app.mapping.ModelMapper.getDisplayName(task.uri, task.contentResolver);
                        if (text == null) {
                            text = "";
                        }
                    }
                    AttachedFileInfo fileInfo = new AttachedFileInfo(valueOf, fileUri, text);
                    subject.onNext(new UploadState.Finished(fileInfo));
                }
                return;
            }
            // Shows the terms prompt only when terms are required and not accepted, and refreshes
            // messages whenever an account is present, whatever its terms state.
            case 10: {
                ContentSynchronizer contentSynchronizer = (ContentSynchronizer) target;
                BranchLookup accInfoWrapper = (BranchLookup) event;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentSynchronizer, "this$0");
                UserAccount accountUser = (UserAccount) accInfoWrapper.value;
                boolean showTerms = false;
                if (accountUser != null) {
                    Boolean termsRequired = accountUser.getTermsRequired();
                    if (termsRequired == null ? false : termsRequired.booleanValue()) {
                        Boolean termsAccepted = accountUser.getTermsAccepted();
                        // A missing acceptance value counts as not accepted, so a required-terms
                        // account with null termsAccepted still gets the broadcast.
                        showTerms = termsAccepted == null ? true : !termsAccepted.booleanValue();
                    }
                }
                if (showTerms) {
                    contentSynchronizer.eventBus.broadcast("com.epignosishq.action.USER_SESSION.TERMS", null);
                }
                if (accInfoWrapper.value != null) {
                    contentSynchronizer.refreshMessagesIfPresent();
                }
                return;
            }
            // Every kind other than 6, 7 and 10 ends here and only logs the error under the
            // UnitContentDownloader tag.
            default: {
                UnitContentDownloader unitContentDownloader = (UnitContentDownloader) target;
                Throwable error = (Throwable) event;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitContentDownloader, "this$0");
                unitContentDownloader.log.error(kotlin.jvm.internal.Intrinsics.stringPlus("⛔  Error enqueuing units: ", error), "UnitContentDownloader");
                return;
            }
        }
    }

    /**
     * Filters upstream items; neither branch looks at the Unit event.
     */
    @Override
    public boolean test(Object event) {
        switch (kind) {
            case 2: {
                kotlin.jvm.internal.Ref.BooleanRef isFirstAppearance = (kotlin.jvm.internal.Ref.BooleanRef) target;
                kotlin.Unit unit = (kotlin.Unit) event;
                kotlin.reflect.KProperty<Object>[] fArr = DomainUsersFragment.propertyDelegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isFirstAppearance, "$isFirstAppearance");
                // The flag is read at test time, so a later change to the captured ref changes
                // which events pass.
                return isFirstAppearance.element;
            }
            default: {
                DomainFragment domainFragment = (DomainFragment) target;
                kotlin.Unit unit = (kotlin.Unit) event;
                DomainFragment.Companion companion = DomainFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domainFragment, "this$0");
                // Events pass only while signup is disabled.
                return !domainFragment.isSignupEnabled;
            }
        }
    }

    /**
     * Called once for each registered player listener, delivering a metadata change to it.
     */
    @Override
    public void invoke(Object event) {
        switch (kind) {
            // Uses the metadata captured when this dispatcher was built.
            case 0: {
                MediaMetadata value = (MediaMetadata) target;
                ((Player.Listener) event).onMediaMetadataChanged(value);
                return;
            }
            default: {
                // Fetches the metadata through the captured object when the event is delivered,
                // not when the dispatcher was built.
                r0_2.c_2 listener = (r0_2.c_2) target;
                ((Player.Listener) event).onMediaMetadataChanged(listener.this$0.O);
                return;
            }
        }
    }

    /**
     * Ignores kind; hands the emitter to a CourseLoadTask run via MiscUtils.executeInRealm, so
     * that task decides what and when to emit.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        CourseLoader courseLoader = (CourseLoader) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseLoader, "this$0");
        app.util3.MiscUtils.executeInRealm(new CourseLoadTask(courseLoader, emitter));
    }

    /**
     * Ignores kind and completes the captured emitter, ending that Observable without emitting
     * anything.
     */
    @Override
    public void run() {
        ObservableEmitter subscriber = (ObservableEmitter) target;
        List<String> supportedExtensions = VideoUrlResolver.supportedExtensions;
        ((ObservableEmitter) subscriber).onComplete();
    }
}
