package app.dispatch2;

import app.gapquiz.t_2;

import access.AccessResult;
import app.activity2.AuthException;
import catalog.Course;
import app.courses.CourseListViewModel;
import discussion.DiscussionPost;
import discussions.GetDiscussionPosts;
import app.ui.common.FeatureFlags;
import download.UnitContentDownloader;
import app.lms.model.AccessState;
import app.lms.model.LoginError;
import course.sharedfiles.SharedFilesViewModel;
import app.repository.CourseSearchRepository;
import app.util2.LogSink;
import app.login.popup.LoginPopupFragment;
import app.main.MainTabsFragment;
import app.auth.InitiateTestResult;
import unifiedsearch.UnifiedSearchFragment;
import unifiedsearch.UnifiedSearchViewModel;
import app.items.ListItem;
import sorting.PostSorting;
import app.content.sync.VideoUrlResolver;
import app.test.TestStartViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Same pattern as the other dispatchers: `type` picks the case and `target` is the captured
 * object.
 */
public final class CallbackDispatcher2 implements m3.o_2.a_2, cm.e_2, cm.g_2, cm.h_2, cm.a_2, yl.f_2 {
    public final int type;
    public final Object target;

    public CallbackDispatcher2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 3:
                Course course = (Course) this.target;
                AccessResult accessResult = (AccessResult) obj;
                fo.f_2.n(course, "$course");
                // onOpen runs only for AccessOpen; the state and course are returned for every
                // state.
                if (fo.f_2.g(accessResult.state, AccessState.AccessOpen.INSTANCE)) {
                    accessResult.onOpen.a();
                }
                return new CourseListViewModel.AccessStatusAndCourse(accessResult.state, course);
            case 4:
                GetDiscussionPosts.Params params = (GetDiscussionPosts.Params) this.target;
                List list = (List) obj;
                fo.f_2.n(params, "$params");
                fo.f_2.m(list, "discussionPosts");
                GetDiscussionPosts.SortType sortType = params.sortType;
                fo.f_2.n(sortType, "sortType");
                // Lists of fewer than two posts come back unchanged. The first post stays at index
                // 0 and only the rest are sorted, with byDefault breaking ties. For example, [A,
                // C, B] under Recent keeps A first and orders only C and B.
                if (list.size() >= 2) {
                    DiscussionPost post = (DiscussionPost) in.o_2.k0(list);
                    List subList = list.subList(1, list.size());
                    List sorted;
                    switch (sortType) {
                        case Recent:
                            sorted = in.o_2.I0(subList, kn.a_2.b(PostSorting.byRecent, PostSorting.byDefault));
                            break;
                        case MostLikes:
                            sorted = in.o_2.I0(subList, kn.a_2.b(PostSorting.byLikes, PostSorting.byDefault));
                            break;
                        default:
                            // Sort types other than Recent and MostLikes throw.
                            throw new hn.e_2();
                    }
                    list = in.o_2.P0(sorted);
                    ((ArrayList) list).add(0, post);
                }
                return list;
            default:
                List results = (List) this.target;
                fo.f_2.n(results, "$results");
                return results;
        }
    }

    @Override
    public final void b(Object obj) {
        switch (this.type) {
            case 2:
                SharedFilesViewModel sharedFilesViewModel = (SharedFilesViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                fo.f_2.n(sharedFilesViewModel, "this$0");
                LogSink log = sharedFilesViewModel.log;
                fo.f_2.m(throwable, "it");
                LogSink.DefaultImpls.error(log, throwable, null, null, 6, null);
                return;
            case 5:
                MainTabsFragment mainTabsFragment = (MainTabsFragment) this.target;
                WeakReference weakReference = (WeakReference) obj;
                fo.f_2.n(mainTabsFragment, "this$0");
                // A cleared reference yields null, which fails instanceof, so the popup is hidden;
                // it shows only for a LoginPopupFragment while the flag is off.
                mainTabsFragment.setLoginPopupVisible(weakReference.get() instanceof LoginPopupFragment
                        && !((FeatureFlags) mainTabsFragment.sessionHelper.getValue()).isEnabled());
                return;
            case 6:
                UnifiedSearchViewModel unifiedSearchViewModel = (UnifiedSearchViewModel) this.target;
                UnifiedSearchViewModel.CourseAndUnitResults courseAndUnitResults = (UnifiedSearchViewModel.CourseAndUnitResults) obj;
                fo.f_2.n(unifiedSearchViewModel, "this$0");
                unifiedSearchViewModel.cachedCourseResults = courseAndUnitResults;
                return;
            case 7:
                UnifiedSearchFragment unifiedSearchFragment = (UnifiedSearchFragment) this.target;
                ListItem listItem = (ListItem) obj;
                fo.f_2.n(unifiedSearchFragment, "$parent");
                unifiedSearchFragment.recentSelections.b(listItem);
                return;
            default:
                CourseSearchRepository courseSearchRepository = (CourseSearchRepository) this.target;
                fo.f_2.n(courseSearchRepository, "this$0");
                // A new list replaces the old one rather than clearing it, so anyone holding the
                // old list keeps its contents.
                courseSearchRepository.recentSearches = new ArrayList<>();
                return;
        }
    }

    /**
     * This method ignores `type`. A result without an error passes. An unknown error emits
     * Generic, invalid_password_error emits InvalidPassword, and both filter the item out; any
     * other error value throws.
     */
    @Override
    public final boolean c(Object obj) {
        TestStartViewModel testStartViewModel = (TestStartViewModel) this.target;
        InitiateTestResult initiateTestResult = (InitiateTestResult) obj;
        fo.f_2.n(testStartViewModel, "this$0");
        LoginError loginError = initiateTestResult.error;
        boolean passes = true;
        if (loginError != null) {
            um.b_2<AuthException> events = testStartViewModel.events;
            AuthException exception;
            switch (loginError) {
                case unknown:
                    exception = new AuthException.Generic(null);
                    break;
                case invalid_password_error:
                    exception = new AuthException.InvalidPassword();
                    break;
                default:
                    throw new hn.e_2();
            }
            events.b(exception);
            passes = false;
        }
        return passes;
    }

    @Override
    public final void d(Object obj) {
        switch (this.type) {
            case 0:
                y1_2 info = (y1_2) this.target;
                ((b2_2.d_2) obj).N(info.f);
                return;
            default:
                t_2 parameters = (t_2) this.target;
                ((b2_2.d_2) obj).h0(parameters);
                return;
        }
    }

    /**
     * Ignores `type` and keeps the emitter on the downloader for later emissions.
     */
    @Override
    public final void e(yl.e_2 emitter) {
        UnitContentDownloader unitContentDownloader = (UnitContentDownloader) this.target;
        fo.f_2.n(unitContentDownloader, "this$0");
        unitContentDownloader.emitter = emitter;
    }

    /**
     * Ignores `type` and only completes the observer.
     */
    @Override
    public final void run() {
        yl.k_2 observer = (yl.k_2) this.target;
        List<String> extensions = VideoUrlResolver.supportedExtensions;
        ((jm.d_2.a_2) observer).onComplete();
    }
}
