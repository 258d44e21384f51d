/*
 * Same shape as SecondaryTaskAdapter: one final object holding a case number and two captured
 * values, usable as an RxJava Function, Consumer or ObservableOnSubscribe, or as an ExoPlayer
 * ListenerSet.Event. apply covers course prerequisite checks, storing fetched messages, recording
 * a recent search, choosing a test's starting state and summing answer weights; accept reacts to
 * download events; invoke forwards playback events to a PlaybackEventListener; subscribe starts a
 * search emission. Each branch casts the captured values to its own types, so caseId must match
 * what was captured. Not every branch puts the owner first: case 8 of apply takes the query first.
 */
package app.callbacks;

import app.auth.InitiateTestResult;

import app.catalog.CourseAccessChecker;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import app.common.functional.Unit;

import app.course.SearchResultEmitter;
import app.course.SearchStore;

import app.course.units.MessageRepository;

import com.google.android.exoplayer2.Player;

import app.download.HtmlPageDownloader;
import app.download.UnitDownloadTask;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

import app.holders.ValueHolder;

import app.lms.courses.Course;
import app.lms.courses.CourseStatus;

import app.lms.model.Assessment;
import app.lms.model.AssessmentDetails;
import app.lms.model.AssessmentSettings;
import app.lms.model.AssessmentState;
import app.lms.model.CourseAccess;
import app.lms.model.PrerequisiteRule;
import app.lms.model.PrerequisiteRules;
import app.lms.model.Question;

import app.mapping.ModelMapper;

import com.google.android.exoplayer2.util.ListenerSet;

import app.message.Folder;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.jvm.internal.Ref.IntRef;

import app.repository.CourseSearchRepository;

import app.search.RecentSearch;

import app.download.model.DownloadException;
import app.download.model.DownloadFailure;
import app.search.SearchScope;

import app.time.Clock;

import app.util3.MiscUtils;

import com.google.android.exoplayer2.video.VideoSize;

import com.ixnolor.android.core.platform.data.entities.generated.message.MessagesResponseJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskAdapter implements ListenerSet.Event, Function, Consumer, ObservableOnSubscribe {
    public final int caseId;
    public final Object first;
    public final Object second;

    public TaskAdapter(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object obj) {
        // Cases 3, 7, 8 and 9 have their own branches; any other caseId adds an answer weight.
        switch (this.caseId) {
            case 3: {
                CourseAccessChecker this$0 = (CourseAccessChecker) this.first;
                Course $course = (Course) this.second;
                Iterable courses = (List) obj;
                ModelMapper.checkParameterNotNull(this$0, "this$0");
                ModelMapper.checkParameterNotNull($course, "$course");
                PrerequisiteRules rules = $course.getPrerequisiteRules();
                ModelMapper.checkNotNull(rules);
                ModelMapper.checkNotNullExpression(courses, "it");
                // toRuleGroups must return an ArrayList, since the cast below fails for any other
                // List type; each element is itself a list of PrerequisiteRule.
                List groups = ModelMapper.toRuleGroups(rules);
                ArrayList groupList = (ArrayList) groups;
                // A course with no rule groups is open to everyone.
                if (groupList.isEmpty()) {
                    return CourseAccess.Allowed.INSTANCE;
                }
                // Access is allowed once every rule of a single group points to a completed course
                for (List group : (ArrayList<List>) groupList) {
                    boolean groupMet = true;
                    Iterator iterator = group.iterator();
                    while (iterator.hasNext()) {
                        Integer courseId = ((PrerequisiteRule) iterator.next()).getCourseId();
                        // A rule without a course id is skipped, so a group whose rules all lack
                        // ids counts as met and opens access.
                        if (courseId == null) {
                            continue;
                        }
                        int id = courseId;
                        Course found = null;
                        // Linear search of the fetched courses for each rule; the first course
                        // with a matching id decides, so cost grows with rules times courses.
                        for (Object candidate : courses) {
                            if (((Course) candidate).getId() == id) {
                                found = (Course) candidate;
                                break;
                            }
                        }
                        CourseStatus status = found != null ? found.getStatus() : null;
                        // A missing course or one without a status fails the rule just like an
                        // unfinished one. Example: groups [[A, B], [C]] with A and C completed and
                        // B absent: the first group fails at B, the second passes, so access is
                        // Allowed.
                        if (found != null && status != null && status == CourseStatus.completed) {
                            continue;
                        }
                        groupMet = false;
                        break;
                    }
                    if (groupMet) {
                        return CourseAccess.Allowed.INSTANCE;
                    }
                }
                // Blocked carries every group, not only the ones that failed.
                return new CourseAccess.Blocked(groups);
            }
            case 7: {
                MessageRepository this$0 = (MessageRepository) this.first;
                Folder $folder = (Folder) this.second;
                MessagesResponseJson json = (MessagesResponseJson) obj;
                ModelMapper.checkParameterNotNull(this$0, "this$0");
                ModelMapper.checkParameterNotNull($folder, "$folder");
                List messages = json.getMessages();
                // A response with no message list is stored as an empty list rather than skipped.
                if (messages == null) {
                    messages = EmptyList.INSTANCE;
                }
                // storeMessages runs immediately, while this function is applied, before the
                // folder save is subscribed to.
                this$0.storeMessages(messages);
                // The save result is then mapped through PrimaryTaskAdapter case 11; flatMap gets
                // delayErrors false and unbounded concurrency, so the first error ends the stream.
                return this$0.localStore.saveForFolder(messages, $folder)
                        .flatMap(new PrimaryTaskAdapter(this$0, $folder, 11), false, Integer.MAX_VALUE);
            }
            case 8: {
                // Unlike the other branches, the query is first and the repository second.
                String $query = (String) this.first;
                CourseSearchRepository this$0 = (CourseSearchRepository) this.second;
                ModelMapper.checkParameterNotNull($query, "$query");
                ModelMapper.checkParameterNotNull(this$0, "this$0");
                RecentSearch recentSearch = new RecentSearch();
                recentSearch.query = $query;
                Enum scope = SearchScope.UNIFIED;
                ModelMapper.checkParameterNotNull(scope, "value");
                recentSearch.type = scope.toString();
                recentSearch.createdAt = Clock.now();
                // A new list is built with the search at index 0 and swapped in, so the newest
                // search comes first; an earlier identical query is not removed.
                List searches = CollectionsKt.toMutableList(this$0.recentSearches);
                ((ArrayList) searches).add(0, recentSearch);
                this$0.recentSearches = searches;
                // The in-memory list is updated before the insert is returned, so it already shows
                // the search whatever the insert later does.
                return this$0.recentSearchDao.insert(recentSearch);
            }
            case 9: {
                Assessment $test = (Assessment) this.first;
                ValueHolder stateHolder = (ValueHolder) this.second;
                ValueHolder detailsHolder = (ValueHolder) obj;
                ModelMapper.checkParameterNotNull($test, "$test");
                String code = $test.getAccessCode();
                // A null access code counts as empty, so only a test with a non-empty code reaches
                // the settings check.
                if ((code == null ? "" : code).length() > 0) {
                    boolean codeRequired = false;
                    AssessmentDetails details = (AssessmentDetails) detailsHolder.value;
                    if (details != null) {
                        AssessmentSettings settings = details.getSettings();
                        if (settings != null) {
                            codeRequired = ModelMapper.isEqual(settings.getCodeRequired(), Boolean.TRUE);
                        }
                    }
                    // Example: a code of "x" with codeRequired TRUE gives state unknown; a null or
                    // FALSE codeRequired keeps the state held in stateHolder.
                    if (codeRequired) {
                        return new InitiateTestResult(AssessmentState.unknown, (AssessmentDetails) detailsHolder.value);
                    }
                }
                // Either holder value may be null and is passed on as it is.
                return new InitiateTestResult((AssessmentState) stateHolder.value, (AssessmentDetails) detailsHolder.value);
            }
            default: {
                IntRef $answersWeight = (IntRef) this.first;
                Question $question = (Question) this.second;
                Boolean correct = (Boolean) obj;
                ModelMapper.checkParameterNotNull($answersWeight, "$answersWeight");
                ModelMapper.checkParameterNotNull($question, "$question");
                ModelMapper.checkNotNullExpression(correct, "correct");
                // Only correct answers add weight, and a null weight adds 0; e.g. element 5 with
                // weight 3 becomes 8. The IntRef is shared by every adapter built with it, so
                // repeated calls accumulate into one total.
                if (correct) {
                    int current = $answersWeight.element;
                    Integer weight = $question.getWeight();
                    $answersWeight.element = current + (weight != null ? weight.intValue() : 0);
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        // Case 4 handles an interrupted download; every other caseId advances an HTML page
        // download.
        switch (this.caseId) {
            case 4: {
                UnitDownloadTask this$0 = (UnitDownloadTask) this.first;
                ObservableEmitter $emitter = (ObservableEmitter) this.second;
                ModelMapper.checkParameterNotNull(this$0, "this$0");
                ModelMapper.checkParameterNotNull($emitter, "$emitter");
                // The status is written before fail is called, so fail works on the updated state.
                this$0.state.setStatus(9);
                DownloadFailure.Interrupted reason = DownloadFailure.Interrupted.INSTANCE;
                this$0.fail($emitter, new DownloadException(reason));
                return;
            }
            default: {
                HtmlPageDownloader this$0 = (HtmlPageDownloader) this.first;
                ObservableEmitter $emitter = (ObservableEmitter) this.second;
                ModelMapper.checkParameterNotNull(this$0, "this$0");
                ModelMapper.checkParameterNotNull($emitter, "$emitter");
                this$0.advance($emitter);
                return;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Cases 0 and 1 forward single events; every other caseId reports a video size change.
        switch (this.caseId) {
            case 0: {
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.first;
                Exception error = (Exception) this.second;
                ((PlaybackEventListener) obj).onAudioCodecError(eventTime, error);
                return;
            }
            case 1: {
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.first;
                Player.Commands commands = (Player.Commands) this.second;
                ((PlaybackEventListener) obj).onCommandsChanged(eventTime, commands);
                return;
            }
            default: {
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.first;
                VideoSize size = (VideoSize) this.second;
                PlaybackEventListener listener = (PlaybackEventListener) obj;
                listener.onVideoSizeChanged(eventTime, size);
                // The size is also split into width, height, rotation and pixel ratio for the
                // deprecated overload, so both overloads fire for one change, the newer one first.
                listener.onVideoSizeChanged(eventTime, size.width, size.height, size.unappliedRotationDegrees, size.pixelWidthHeightRatio);
                return;
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Ignores caseId; a SearchResultEmitter holding the store, query and emitter is run
        // through MiscUtils.execute.
        SearchStore this$0 = (SearchStore) this.first;
        String $query = (String) this.second;
        ModelMapper.checkParameterNotNull(this$0, "this$0");
        ModelMapper.checkParameterNotNull($query, "$query");
        MiscUtils.execute(new SearchResultEmitter(this$0, $query, emitter));
    }
}
