/*
 * Packs many small callbacks into one object. The integer tag picks a branch and the single
 * captured target supplies the state, while the argument comes from whichever interface the object
 * is called through. apply maps values in RxJava chains, accept consumes emitted values or errors,
 * test filters stream items, and invoke delivers one event to an ExoPlayer listener. Each branch
 * casts without checks, and the default branch of each method takes every tag that is not listed.
 * The tag a caller passes must therefore match both the interface used and the type of the target.
 */
package app.dispatch2;

import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson;
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;

import app.courseunit.AssignmentViewModel;
import app.assignment.AssignmentFragment;
import base.BaseViewModel;
import app.common.BranchLookup;
import catalog.Course;
import app.courses.CourseListViewModel;
import app.course.AppHelper;
import app.db.CourseDatabase;
import discussion.DiscussionItem;
import discussion.Post;
import app.discussion5.DiscussionSingleFragment;
import app.lms.model.Lesson;
import errors.ErrorNotifier;
import files.SharedFilesFragment;
import app.course4.CourseItem;
import app.quiz.submit.QuizSubmitViewModel;
import app.course.units.CourseUnitRepository;
import app.course.units.DiscussionRepository;
import thread.ThreadViewModel;
import units.CourseUnitsViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.Player;

public final class SwitchLambda implements com.google.android.exoplayer2.util.ListenerSet.Event, Consumer, Predicate, Function {
    public final int type;
    public final Object target;

    public SwitchLambda(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    public final long timeUsToTargetTime(long value) {
        // This method ignores `type` and always casts `target` to FlacStreamMetadata.
        return ((com.google.android.exoplayer2.extractor.FlacStreamMetadata) this.target).getSampleNumber(value);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 7:
                // Pairs the emitted flag with the id of the current post, or with null when the
                // state holds no post yet.
                ThreadViewModel threadViewModel = (ThreadViewModel) this.target;
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadViewModel, "this$0");
                Post post = threadViewModel.state.post;
                return new kotlin.Pair<>(bool, post != null ? Integer.valueOf(post.id) : null);
            case 8:
                // Same pairing as type 7, but it uses a post fixed when the lambda was created, so
                // the boxed int id is never null here.
                Post post2 = (Post) this.target;
                Boolean bool2 = (Boolean) obj;
                return new kotlin.Pair<>(bool2, post2.id);
            case 11:
                CourseUnitsViewModel unitsViewModel = (CourseUnitsViewModel) this.target;
                CourseItem courseItem = (CourseItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitsViewModel, "this$0");
                // Clears the shared lessons list and refills it in place instead of replacing it.
                // Holders of the list reference see the new contents, and the same list object is
                // returned.
                unitsViewModel.state.lessons.clear();
                List<Lesson> list = unitsViewModel.state.lessons;
                Iterable children = courseItem.getChildren();
                Collection collection = null;
                if (children != null) {
                    ArrayList arrayList = new ArrayList();
                    // Keeps only lessons whose hidden value equals Boolean.FALSE, so both TRUE and
                    // null are dropped. For example, children flagged [false, true, null] leave
                    // one lesson.
                    for (Object child : children) {
                        Lesson lesson = (Lesson) child;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(lesson.getHidden(), Boolean.FALSE)) {
                            arrayList.add(child);
                        }
                    }
                    collection = arrayList;
                }
                // A course with no children leaves lessons empty, not unchanged, because the list
                // was already cleared.
                if (collection == null) {
                    collection = kotlin.collections.EmptyList.INSTANCE;
                }
                list.addAll(collection);
                unitsViewModel.course = courseItem;
                return unitsViewModel.state.lessons;
            case 12:
                AssignmentFragment assignmentFragment = (AssignmentFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentFragment, "this$0");
                // The incoming value is ignored; the mapped result is Unit after the flag is set.
                assignmentFragment.recordingEnabled = true;
                return kotlin.Unit.INSTANCE;
            case 17:
                // Replaces whatever was emitted with the captured results map.
                Map results = (Map) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(results, "$results");
                return results;
            case 18:
                CourseUnitRepository courseUnitRepository = (CourseUnitRepository) this.target;
                List list3 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseUnitRepository, "this$0");
                CourseDatabase dbCourses = courseUnitRepository.dbCourses;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list3, "response");
                // Saves the server response and returns a new Observable that maps the save's
                // emissions through ValueLambda tag 14, which holds the response. The result is a
                // stream, not a plain value.
                Observable saved = dbCourses.saveAll(list3);
                ValueLambda valueLambda = new ValueLambda(list3, 14);
                // Fails fast here if saveAll returned null, before the map operator is built
                // around it.
                Objects.requireNonNull(saved);
                return new ObservableMap<>(saved, valueLambda);
            case 19:
                DiscussionRepository discussionRepository = (DiscussionRepository) this.target;
                DiscussionJson discussionJson = (DiscussionJson) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discussionRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(discussionJson, "discussionFromServer");
                // The result of stripHtmlTags is discarded, so it only takes effect by changing
                // the object that is then saved and wrapped.
                AppHelper.stripHtmlTags(discussionJson);
                discussionRepository.dbDiscussions.save(discussionJson);
                return new BranchLookup<>(discussionJson);
            default:
                // Ignores the argument and returns the success field of the captured response.
                SimpleSuccessResponseJson simpleSuccessResponseJson = (SimpleSuccessResponseJson) this.target;
                return simpleSuccessResponseJson.success;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 3:
                // Forwards the emitted flag through relay.b.
                BaseViewModel.ReactiveProperty reactiveProperty = (BaseViewModel.ReactiveProperty) this.target;
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reactiveProperty, "this$0");
                reactiveProperty.relay.b(bool);
                return;
            case 4:
                SharedFilesFragment sharedFilesFragment = (SharedFilesFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedFilesFragment, "this$0");
                // Ignores the emitted value and sets the pager's loading flag to false.
                sharedFilesFragment.getViewModel().pager.loading = false;
                return;
            case 6:
                CourseListViewModel courseListViewModel = (CourseListViewModel) this.target;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseListViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "course");
                // Replaces the list reference itself, so later reads see the new list rather than
                // a merged one.
                courseListViewModel.courses = list;
                return;
            case 9:
                DiscussionSingleFragment discussionSingleFragment = (DiscussionSingleFragment) this.target;
                DiscussionItem discussionPost = (DiscussionItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discussionSingleFragment, "this$0");
                // Wraps the item in a BranchLookup before emitting it on likeSubject.
                discussionSingleFragment.likeSubject.onNext(new BranchLookup<>(discussionPost));
                return;
            case 14:
                ErrorNotifier errorNotifier = (ErrorNotifier) this.target;
                Throwable throwable = (Throwable) obj;
                // Wraps the throwable in a BranchLookup and passes it to errors.b.
                errorNotifier.errors.b(new BranchLookup<>(throwable));
                return;
            default:
                // Sends the error to the captured emitter; under RxJava rules onError ends that
                // emitter's stream.
                ObservableEmitter emitter = (ObservableEmitter) this.target;
                Throwable error = (Throwable) obj;
                ((ObservableEmitter) emitter).onError(error);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            case 5:
                // Passes only when the config and the item both exist, the config is enabled and
                // visible, the course has completion enabled and there is at least one unit. For
                // example, enabled, visible and completion on with an empty unit list gives false.
                AssignmentViewModel assignmentViewModel = (AssignmentViewModel) this.target;
                AssignmentViewModel.CourseAndUnits courseAndUnits = (AssignmentViewModel.CourseAndUnits) obj;
                AssignmentViewModel.Config config = assignmentViewModel.config;
                if (config != null && courseAndUnits != null) {
                    Course course = courseAndUnits.course;
                    Collection units = courseAndUnits.units;
                    if (config.enabled && config.visible && !units.isEmpty() && course.completionEnabled) {
                        return true;
                    }
                }
                return false;
            default:
                // An empty holder is filtered out after a Submitting event is posted to
                // contextRelay, and a holder with a value passes.
                QuizSubmitViewModel quizSubmitViewModel = (QuizSubmitViewModel) this.target;
                BranchLookup holder = (BranchLookup) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quizSubmitViewModel, "this$0");
                boolean passes = true;
                if (holder.value == null) {
                    quizSubmitViewModel.contextRelay.b(QuizSubmitViewModel.UiEvent.Submitting.instance);
                    passes = false;
                }
                return passes;
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Notifies the listener with the value in field N of the captured object.
                r0_2 player = (r0_2) this.target;
                ((Player.Listener) obj).onAvailableCommandsChanged(player.N);
                return;
            default:
                // Reports the release to the listener, using the event time captured when the
                // lambda was created.
                AnalyticsListener.EventTime event = (AnalyticsListener.EventTime) this.target;
                ((AnalyticsListener) obj).onPlayerReleased(event);
                return;
        }
    }
}
