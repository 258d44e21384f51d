/*
 * Bundles unrelated RxJava and ExoPlayer callbacks into one object that holds an integer case
 * number and one captured object. Each interface method reads that number to pick a branch, then
 * casts the captured object and its argument to that branch's types, so an instance only works
 * with the method and case it was built for. The branches cover mapping course access, sorting
 * discussion posts, logging errors, caching search results, filtering test-start results, relaying
 * player listener events, keeping a download emitter and completing an observer. Both fields are
 * final and set once, and instances share no state.
 */
package app.dispatch2;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import access.AccessResult;
import app.activity2.AuthException;
import catalog.Course;
import app.courses.CourseListViewModel;
import discussion.DiscussionItem;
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
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.PublishSubject;
import com.google.android.exoplayer2.Player;

/**
 * Same pattern as the other dispatchers: `type` picks the case and `target` is the captured
 * object.
 */
public final class CallbackDispatcher2 implements com.google.android.exoplayer2.util.ListenerSet.Event, Consumer, Function, Predicate, Action, FlowableOnSubscribe {
    /**
     * Selects the branch in apply, accept and invoke; test, subscribe and run never read it. A
     * value with no case of its own runs that method's default branch.
     */
    public final int type;
    /**
     * Holds the single captured object, which each branch casts to its own class; a target of the
     * wrong class fails with a ClassCastException when that branch runs.
     */
    public final Object target;

    /**
     * The captured object comes first and the case number second, the reverse of the field order.
     */
    public CallbackDispatcher2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Only types 3 and 4 read the input; every other type runs the default branch, which
        // ignores it.
        switch (this.type) {
            case 3:
                Course course = (Course) this.target;
                AccessResult accessResult = (AccessResult) obj;
                // Throws a NullPointerException before any work if the captured course is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(course, "$course");
                // onOpen runs only for AccessOpen; the state and course are returned for every
                // state.
                if (kotlin.jvm.internal.Intrinsics.areEqual(accessResult.state, AccessState.AccessOpen.INSTANCE)) {
                    accessResult.onOpen.a();
                }
                // The returned pair takes its course from the captured value, not from the access
                // result.
                return new CourseListViewModel.AccessStatusAndCourse(accessResult.state, course);
            // The sort order comes from the captured params, not from the emitted list.
            case 4:
                GetDiscussionPosts.Params params = (GetDiscussionPosts.Params) this.target;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "discussionPosts");
                GetDiscussionPosts.SortType sortType = params.sortType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortType, "sortType");
                // Lists of fewer than two posts come back unchanged. The first post stays at index
                // 0 and only the rest are sorted, with byDefault breaking ties. For example, [A,
                // C, B] under Recent keeps A first and orders only C and B.
                if (list.size() >= 2) {
                    // The size check above guarantees that first() finds an element and that the
                    // sublist holds at least one post.
                    DiscussionItem post = (DiscussionItem) kotlin.collections.CollectionsKt.first(list);
                    // subList is a view over the input list, and sortedWith builds a new list from
                    // it, so the input list itself is never reordered.
                    List subList = list.subList(1, list.size());
                    List sorted;
                    switch (sortType) {
                        case Recent:
                            sorted = kotlin.collections.CollectionsKt.sortedWith(subList, kotlin.comparisons.ComparisonsKt.compareBy(PostSorting.byRecent, PostSorting.byDefault));
                            break;
                        case MostLikes:
                            sorted = kotlin.collections.CollectionsKt.sortedWith(subList, kotlin.comparisons.ComparisonsKt.compareBy(PostSorting.byLikes, PostSorting.byDefault));
                            break;
                        default:
                            // Sort types other than Recent and MostLikes throw.
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // toMutableList copies the sorted posts into an ArrayList, and the cast on the
                    // next line depends on that to put the first post back at index 0.
                    list = kotlin.collections.CollectionsKt.toMutableList(sorted);
                    ((ArrayList) list).add(0, post);
                }
                // For two or more posts this is a new list; otherwise it is the same list instance
                // that came in.
                return list;
            default:
                // Every type other than 3 and 4 ignores the input and returns the captured results
                // list itself.
                List results = (List) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(results, "$results");
                return results;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Types 2, 5, 6 and 7 have their own cases; every other type clears the recent searches.
        switch (this.type) {
            case 2:
                SharedFilesViewModel sharedFilesViewModel = (SharedFilesViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedFilesViewModel, "this$0");
                // The error goes to the view model's own log; nothing is rethrown, so the stream
                // that reported it is not affected here.
                LogSink log = sharedFilesViewModel.log;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(throwable, "it");
                LogSink.DefaultImpls.error(log, throwable, null, null, 6, null);
                return;
            case 5:
                MainTabsFragment mainTabsFragment = (MainTabsFragment) this.target;
                WeakReference weakReference = (WeakReference) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                // A cleared reference yields null, which fails instanceof, so the popup is hidden;
                // it shows only for a LoginPopupFragment while the flag is off.
                mainTabsFragment.setLoginPopupVisible(weakReference.get() instanceof LoginPopupFragment
                        && !((FeatureFlags) mainTabsFragment.sessionHelper.getValue()).isEnabled());
                return;
            case 6:
                UnifiedSearchViewModel unifiedSearchViewModel = (UnifiedSearchViewModel) this.target;
                UnifiedSearchViewModel.CourseAndUnitResults courseAndUnitResults = (UnifiedSearchViewModel.CourseAndUnitResults) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unifiedSearchViewModel, "this$0");
                // Each emission overwrites the cached results, so only the most recent one is
                // kept.
                unifiedSearchViewModel.cachedCourseResults = courseAndUnitResults;
                return;
            case 7:
                UnifiedSearchFragment unifiedSearchFragment = (UnifiedSearchFragment) this.target;
                ListItem listItem = (ListItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unifiedSearchFragment, "$parent");
                // The selected item is handed to the captured parent fragment's recentSelections,
                // not to the fragment that raised the event.
                unifiedSearchFragment.recentSelections.b(listItem);
                return;
            default:
                // Every type other than 2, 5, 6 and 7 lands here, and the input is ignored.
                CourseSearchRepository courseSearchRepository = (CourseSearchRepository) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseSearchRepository, "this$0");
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
    public final boolean test(Object obj) {
        TestStartViewModel testStartViewModel = (TestStartViewModel) this.target;
        InitiateTestResult initiateTestResult = (InitiateTestResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testStartViewModel, "this$0");
        LoginError loginError = initiateTestResult.error;
        boolean passes = true;
        if (loginError != null) {
            PublishSubject<AuthException> events = testStartViewModel.events;
            AuthException exception;
            switch (loginError) {
                case unknown:
                    // Generic is built with a null argument because no message comes with an
                    // unknown error.
                    exception = new AuthException.Generic(null);
                    break;
                case invalid_password_error:
                    exception = new AuthException.InvalidPassword();
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // The exception is published before false is returned, so subscribers to events see it
            // even though the item is dropped.
            events.b(exception);
            passes = false;
        }
        return passes;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener arrives as the argument. Type 0 sends the captured state's playback error,
        // and every other type sends the captured track selection parameters.
        switch (this.type) {
            case 0:
                PlayerState info = (PlayerState) this.target;
                ((Player.Listener) obj).onPlayerErrorChanged(info.playbackError);
                return;
            default:
                TrackSelectionParameters parameters = (TrackSelectionParameters) this.target;
                ((Player.Listener) obj).onTrackSelectionParametersChanged(parameters);
                return;
        }
    }

    /**
     * Ignores `type` and keeps the emitter on the downloader for later emissions.
     */
    @Override
    public final void subscribe(FlowableEmitter emitter) {
        UnitContentDownloader unitContentDownloader = (UnitContentDownloader) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitContentDownloader, "this$0");
        // Each subscription overwrites the stored emitter, so the downloader keeps only the latest
        // subscriber's emitter.
        unitContentDownloader.emitter = emitter;
    }

    /**
     * Ignores `type` and only completes the observer.
     */
    @Override
    public final void run() {
        ObservableEmitter observer = (ObservableEmitter) this.target;
        List<String> extensions = VideoUrlResolver.supportedExtensions;
        ((ObservableEmitter) observer).onComplete();
    }
}
