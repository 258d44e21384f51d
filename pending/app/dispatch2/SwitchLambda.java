package app.dispatch2;

import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson;
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;

import app.courseunit.AssignmentViewModel;
import app.assignment.AssignmentFragment;
import base.BaseViewModel;
import common.Holder;
import catalog.Course;
import app.courses.CourseListViewModel;
import app.course.AppHelper;
import db.CourseDao;
import discussion.DiscussionPost;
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

/**
 * One class carries several unrelated callbacks: `type` picks which case runs and `target` is the
 * single captured object, cast differently per case. Any type without its own case falls into that
 * method's default branch, so a mismatched type casts `target` to the default's class.
 */
public final class SwitchLambda implements m3.o_2.a_2, c2.a_2.d_2, cm.e_2, cm.h_2, cm.g_2 {
    public final int type;
    public final Object target;

    public SwitchLambda(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final long a(long value) {
        // This method ignores `type` and always casts `target` to c2.p_2.
        return ((c2.p_2) this.target).f(value);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 7:
                ThreadViewModel threadViewModel = (ThreadViewModel) this.target;
                Boolean bool = (Boolean) obj;
                fo.f_2.n(threadViewModel, "this$0");
                Post post = threadViewModel.state.post;
                // The post id is null while the thread state has no post yet; the flag is passed
                // on either way.
                return new hn.g_2<>(bool, post != null ? Integer.valueOf(post.id) : null);
            case 8:
                Post post2 = (Post) this.target;
                Boolean bool2 = (Boolean) obj;
                return new hn.g_2<>(bool2, post2.id);
            case 11:
                CourseUnitsViewModel unitsViewModel = (CourseUnitsViewModel) this.target;
                CourseItem courseItem = (CourseItem) obj;
                fo.f_2.n(unitsViewModel, "this$0");
                // The list is cleared and refilled in place, so it holds only this item's visible
                // lessons. The same list instance is returned, so holders of it see the new
                // contents.
                unitsViewModel.state.lessons.clear();
                List<Lesson> list = unitsViewModel.state.lessons;
                Iterable children = courseItem.getChildren();
                Collection collection = null;
                if (children != null) {
                    ArrayList arrayList = new ArrayList();
                    for (Object child : children) {
                        Lesson lesson = (Lesson) child;
                        if (fo.f_2.g(lesson.getHidden(), Boolean.FALSE)) {
                            arrayList.add(child);
                        }
                    }
                    collection = arrayList;
                }
                if (collection == null) {
                    collection = in.q_2.j;
                }
                list.addAll(collection);
                unitsViewModel.course = courseItem;
                return unitsViewModel.state.lessons;
            case 12:
                AssignmentFragment assignmentFragment = (AssignmentFragment) this.target;
                fo.f_2.n(assignmentFragment, "this$0");
                assignmentFragment.recordingEnabled = true;
                return hn.o_2.a;
            case 17:
                Map results = (Map) this.target;
                fo.f_2.n(results, "$results");
                return results;
            case 18:
                CourseUnitRepository courseUnitRepository = (CourseUnitRepository) this.target;
                List list3 = (List) obj;
                fo.f_2.n(courseUnitRepository, "this$0");
                CourseDao dbCourses = courseUnitRepository.dbCourses;
                fo.f_2.m(list3, "response");
                yl.j_2 saved = dbCourses.saveAll(list3);
                // The saved result is chained with a ValueLambda over the same response list.
                ValueLambda valueLambda = new ValueLambda(list3, 14);
                // Fails with a NullPointerException before the wrapper is built if saveAll
                // returned null.
                Objects.requireNonNull(saved);
                return new jm.z_2<>(saved, valueLambda);
            case 19:
                DiscussionRepository discussionRepository = (DiscussionRepository) this.target;
                DiscussionJson discussionJson = (DiscussionJson) obj;
                fo.f_2.n(discussionRepository, "this$0");
                fo.f_2.m(discussionJson, "discussionFromServer");
                // Tags are stripped before saving; the same object is then stored and wrapped in
                // the Holder.
                AppHelper.stripHtmlTags(discussionJson);
                discussionRepository.dbDiscussions.save(discussionJson);
                return new Holder<>(discussionJson);
            default:
                // Every type not listed above lands here; `obj` is ignored and only the target's
                // success value is returned.
                SimpleSuccessResponseJson simpleSuccessResponseJson = (SimpleSuccessResponseJson) this.target;
                return simpleSuccessResponseJson.success;
        }
    }

    @Override
    public final void b(Object obj) {
        switch (this.type) {
            case 3:
                BaseViewModel.ReactiveProperty reactiveProperty = (BaseViewModel.ReactiveProperty) this.target;
                Boolean bool = (Boolean) obj;
                fo.f_2.n(reactiveProperty, "this$0");
                reactiveProperty.relay.b(bool);
                return;
            case 4:
                SharedFilesFragment sharedFilesFragment = (SharedFilesFragment) this.target;
                fo.f_2.n(sharedFilesFragment, "this$0");
                sharedFilesFragment.getViewModel().pager.loading = false;
                return;
            case 6:
                CourseListViewModel courseListViewModel = (CourseListViewModel) this.target;
                List list = (List) obj;
                fo.f_2.n(courseListViewModel, "this$0");
                fo.f_2.m(list, "course");
                courseListViewModel.courses = list;
                return;
            case 9:
                DiscussionSingleFragment discussionSingleFragment = (DiscussionSingleFragment) this.target;
                DiscussionPost discussionPost = (DiscussionPost) obj;
                fo.f_2.n(discussionSingleFragment, "this$0");
                discussionSingleFragment.likeSubject.b(new Holder<>(discussionPost));
                return;
            case 14:
                ErrorNotifier errorNotifier = (ErrorNotifier) this.target;
                Throwable throwable = (Throwable) obj;
                errorNotifier.errors.b(new Holder<>(throwable));
                return;
            default:
                // Every type other than 3, 4, 6, 9 and 14 treats `target` as an emitter and
                // forwards the error to it.
                yl.k_2 emitter = (yl.k_2) this.target;
                Throwable error = (Throwable) obj;
                ((jm.d_2.a_2) emitter).a(error);
                return;
        }
    }

    @Override
    public final boolean c(Object obj) {
        switch (this.type) {
            case 5:
                AssignmentViewModel assignmentViewModel = (AssignmentViewModel) this.target;
                AssignmentViewModel.CourseAndUnits courseAndUnits = (AssignmentViewModel.CourseAndUnits) obj;
                AssignmentViewModel.Config config = assignmentViewModel.config;
                // The predicate is false whenever config or the pair is null, and true only when
                // all four conditions below hold.
                if (config != null && courseAndUnits != null) {
                    Course course = courseAndUnits.course;
                    Collection units = courseAndUnits.units;
                    if (config.enabled && config.visible && !units.isEmpty() && course.completionEnabled) {
                        return true;
                    }
                }
                return false;
            default:
                QuizSubmitViewModel quizSubmitViewModel = (QuizSubmitViewModel) this.target;
                Holder holder = (Holder) obj;
                fo.f_2.n(quizSubmitViewModel, "this$0");
                // An empty holder emits Submitting and filters the item out; a holder with a value
                // passes.
                boolean passes = true;
                if (holder.value == null) {
                    quizSubmitViewModel.contextRelay.b(QuizSubmitViewModel.UiEvent.Submitting.instance);
                    passes = false;
                }
                return passes;
        }
    }

    @Override
    public final void d(Object obj) {
        switch (this.type) {
            case 0:
                r0_2 player = (r0_2) this.target;
                ((b2_2.d_2) obj).O(player.N);
                return;
            default:
                y1.b_2.a_2 event = (y1.b_2.a_2) this.target;
                ((y1.b_2) obj).j0(event);
                return;
        }
    }
}
