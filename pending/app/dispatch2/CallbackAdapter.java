/*
 * Bundles many small callbacks into one class that implements several callback interfaces (mapper,
 * listener event, consumer, predicate and others), and each interface method switches on mode to
 * pick a body. Every body casts target and its argument to the types that body expects, so pairing
 * a mode with the wrong target or argument fails with ClassCastException. A mode value with no
 * matching case runs that method's default body. test ignores mode entirely.
 */
package app.dispatch2;

import app.activity.ActivityKind;
import app.auth.LessonRepository;
import app.callbacks.CallbackRegistry.Handler;
import app.common.functional.Unit;
import app.content.sync.VideoUrlResolver;
import app.course.CourseContainer;
import app.course.CourseInfo;
import app.course3.UnitContainerFragment;
import app.course3.UnitContainerViewModel;
import app.courseunit.AssignmentViewModel;
import app.courses.CourseListViewModel;
import app.discussion2.DiscussionListFragment;
import app.dispatch2.PlaybackEvents.PlayerEventListener;
import app.errors.ErrorHandler;
import com.google.android.exoplayer2.util.ListenerSet.Event;
import io.reactivex.rxjava3.functions.Consumer;
import app.functions.Guard;
import io.reactivex.rxjava3.functions.Predicate;
import app.html.ViewsHandler;
import app.items.ListItem;
import kotlin.jvm.functions.Function1;
import app.loading.LoadResult;
import app.common.BranchLookup;
import app.main.MainTabsViewModel;
import app.mapping.ModelMapper;
import io.reactivex.rxjava3.core.ObservableEmitter;
import app.recipients.SelectRecipientsFragment;
import kotlin.reflect.KProperty;
import app.transform.Mapper;
import attachment.upload.AttachmentUploadTask;
import filebrowser.SortMode;
import java.util.List;
import ui.bindings.BaseFragment;
import ui.scorm.ScormWebPresenter;
import unifiedsearch.UnifiedSearchViewModel;
import com.google.android.exoplayer2.Player;

// Shared callback object; mode selects which callback body runs on the target.
public final class CallbackAdapter implements Mapper, Event, Handler, Consumer, Predicate, Guard {
    /**
     * Picks the body: apply handles 5, 6, 8 and 11, accept handles 4, 7 and 10, and invoke handles
     * 1, each with a default body for any other value.
     */
    public final int mode;
    /**
     * Receiver for the chosen body; its expected type depends on mode and on the method called,
     * for example a fragment, view model, upload task or Function1.
     */
    public final Object target;

    public CallbackAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        switch (mode) {
            case 5:
                {
                    final DiscussionListFragment fragment = (DiscussionListFragment) target;
                    SortMode mode = (SortMode) o;
                    KProperty<Object>[] delegates = DiscussionListFragment.bindingDelegates;
                    ModelMapper.checkParameterNotNull(fragment, "this$0");
                    // Toggles the sort menu, then resets the views handler before the refresh
                    // parameters are rebuilt with the selected SortMode.
                    fragment.toggleSortMenu();
                    ViewsHandler viewsHandler = fragment.viewsHandler;
                    if (viewsHandler != null) {
                        viewsHandler.reset();
                        ModelMapper.checkNotNullExpression(mode, "it");
                        return DiscussionListFragment.updateRefreshParams(fragment, false, false, mode, null, 8);
                    }
                    // Reached only when viewsHandler was never assigned; the call reports it as
                    // uninitialized, and the body throws instead of returning.
                    ModelMapper.throwUninitialized("viewsHandler");
                    throw null;
                }
            case 6:
                {
                    final MainTabsViewModel viewModel = (MainTabsViewModel) target;
                    BranchLookup lookup = (BranchLookup) o;
                    ModelMapper.checkParameterNotNull(viewModel, "this$0");
                    // Each permission defaults to false and stays false when the container, its
                    // info or the Boolean is null. For example, isPublic null and isEnrolled TRUE
                    // give Permissions(false, true).
                    boolean canUseMessages = false;
                    CourseContainer container = (CourseContainer) lookup.value;
                    if (container != null) {
                        CourseInfo info = container.getInfo();
                        Boolean isPublic;
                        if (info != null && (isPublic = info.isPublic()) != null) {
                            canUseMessages = isPublic.booleanValue();
                        }
                    }
                    boolean canUseDiscussions;
                    CourseContainer container2 = (CourseContainer) lookup.value;
                    CourseInfo info2;
                    Boolean isEnrolled;
                    if (container2 != null && (info2 = container2.getInfo()) != null && (isEnrolled = info2.isEnrolled()) != null) {
                        canUseDiscussions = isEnrolled.booleanValue();
                    } else {
                        canUseDiscussions = false;
                    }

                    // The new Permissions is stored on the view model and also returned, so the
                    // emitted value and the field refer to the same object.
                    viewModel.permissions = new MainTabsViewModel.Permissions(canUseMessages, canUseDiscussions);
                    return viewModel.permissions;
                }
            case 8:
                {
                    final ListItem.RecentSearchItem item = (ListItem.RecentSearchItem) target;
                    final Boolean flag = (Boolean) o;
                    ModelMapper.checkParameterNotNull(item, "$item");
                    ModelMapper.checkNotNullExpression(flag, "it");
                    // Pairs the flag from the stream with the search term of the item held as
                    // target.
                    return new UnifiedSearchViewModel.DeleteRecentSearch(flag.booleanValue(), item.searchTerm);
                }
            case 11:
                {
                    final AttachmentUploadTask task = (AttachmentUploadTask) target;
                    Boolean bool = (Boolean) o;
                    ModelMapper.checkParameterNotNull(task, "this$0");
                    // The Boolean argument is not used; the lesson is looked up from the task's
                    // own category and its file URI as a string.
                    LessonRepository repository = task.useCase;
                    ActivityKind activityKind = task.category;
                    String uri = task.uri.toString();
                    ModelMapper.checkNotNullExpression(uri, "fileUri.toString()");
                    return repository.getLessonById(activityKind, uri);
                }
            default:
                {
                    // Any unlisted mode treats target as a Function1, passes o straight to it and
                    // returns its result.
                    Function1 function = (Function1) target;
                    ModelMapper.checkParameterNotNull(function, "$tmp0");
                    return function.invoke(o);
                }
        }
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 4:
                {
                    AssignmentViewModel viewModel = (AssignmentViewModel) target;
                    AssignmentViewModel.PairParams params = (AssignmentViewModel.PairParams) o;
                    ModelMapper.checkParameterNotNull(viewModel, "this$0");
                    LoadResult result = LoadResult.of(params.first, params.second);
                    // Loading ends once the paired result has arrived, whether it succeeded or failed.
                    viewModel.loading.setValue(false);
                    break;
                }
            case 7:
                {
                    BaseFragment fragment = (SelectRecipientsFragment) target;
                    Unit unit = (Unit) o;
                    SelectRecipientsFragment.Companion companion = SelectRecipientsFragment.Companion;
                    ModelMapper.checkParameterNotNull(fragment, "this$0");
                    // The Unit argument only signals the event; the fragment handles it as a back
                    // press.
                    fragment.handleBackPress();
                    break;
                }
            case 10:
                {
                    ScormWebPresenter presenter = (ScormWebPresenter) target;
                    Unit unit = (Unit) o;
                    ModelMapper.checkParameterNotNull(presenter, "this$0");
                    // Marks the web view as loaded on the presenter's state and changes nothing
                    // else.
                    presenter.webViewState.loaded = true;
                    break;
                }
            default:
                {
                    ErrorHandler errorHandler = (ErrorHandler) target;
                    Throwable error = (Throwable) o;
                    List<String> extensions = VideoUrlResolver.supportedExtensions;
                    ((ObservableEmitter) errorHandler).onError(error);
                    break;
                }
        }
    }

    @Override
    public boolean test(Object o) {
        UnitContainerFragment fragment = (UnitContainerFragment) target;
        UnitContainerViewModel.RefreshParams params = (UnitContainerViewModel.RefreshParams) o;
        UnitContainerFragment.Companion companion = UnitContainerFragment.Companion;
        ModelMapper.checkParameterNotNull(fragment, "this$0");
        // User-triggered refreshes always pass. Other refreshes pass only once the view model
        // state reports loaded, so triggeredByUser false with isLoaded false is filtered out.
        if (params.triggeredByUser) {
            return true;
        }
        return fragment.getViewModel().state.isLoaded;
    }

    @Override
    public void invoke(Object o) {
        switch (mode) {
            case 1:
                {
                    PlayerState playerState = (PlayerState) target;
                    Player.Listener listener = (Player.Listener) o;
                    // Sends the track set from the player state's current track selector result to
                    // each listener this event runs for.
                    listener.onTracksChanged(playerState.trackSelectorResult.tracks);
                    break;
                }
            default:
                {
                    CourseListViewModel viewModel = (CourseListViewModel) target;
                    PlayerEventListener listener2 = (PlayerEventListener) o;
                    // Any mode other than 1 treats target as a CourseListViewModel and reports it
                    // to the listener as the changed course list.
                    listener2.onCourseListChanged(viewModel);
                    break;
                }
        }
    }
}
