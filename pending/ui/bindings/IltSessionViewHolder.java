/*
 * Adapts captured objects to RxJava callbacks, a scroll listener and a refresh source from one
 * class, with `kind` holding the captured object and `target` picking the behaviour.
 * `apply(Object)` and `accept` switch on `target` and cast `kind` and the incoming value to the
 * types that branch expects. `test`, `onScrollChange`, `subscribe` and `apply(Object, Object)`
 * ignore `target` and each cast `kind` to a single fixed type. The same instance can therefore
 * serve as a mapper, consumer, filter, listener or emitter source, depending on which interface
 * the caller uses.
 */
package ui.bindings;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assignment.AssignmentContentViewModel;
import app.assignment.AssignmentFragment;
import app.assignment.ReplyButtonUpdater;
import app.course.model2.TreeItem;
import app.course.units.UserRepository;
import app.courses.CourseListViewModel;
import app.courseunit.AssignmentViewModel;
import app.discussion5.DiscussionSingleFragment;
import app.fileviewer.FileViewerViewModel;
import app.items.ListItem;
import app.lms.model.Lesson;
import app.quiz.submit.QuizSubmitViewModel;
import app.recorder.RecorderViewModel;
import app.screens.FileViewerScreenFactory;
import app.screens.Screen;
import app.ui.common.SheetAnimationListener;
import app.util2.LogSink;
import attempt.AttemptState;
import auth.ApiErrorException;
import catalog.Course;
import catalog.CourseItems;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson;
import app.db.DbUsers;
import discussion.Post;
import functional.EmptyValue;
import functional.ValuePair;
import lambdas.Lambda2;
import app.router.Router;
import app.router.ScreenCommand;
import reflection.PropertyRef;
import refresh.RefreshEmitterListener;
import app.common.BranchLookup;
import searchresults.SearchResultsScreen;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;
import hi.ErrorRelay;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import unifiedsearch.UnifiedSearchFragment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class IltSessionViewHolder implements Consumer, Function, Predicate,
        NestedScrollView.OnScrollChangeListener, ObservableOnSubscribe, BiFunction {
    /**
     * Captured object for the chosen behaviour; every method casts it, so pairing a `kind` with a
     * `target` meant for another type fails with ClassCastException only when the callback runs.
     */
    public final Object kind;
    /**
     * Branch selector: in `apply(Object)` any value other than 1, 2, 4, 5, 10 or 16 falls to the
     * profile-saving branch, and in `accept` any value other than 0, 3, 6, 12 or 14 falls to the
     * error-logging branch.
     */
    public final int target;

    public IltSessionViewHolder(Object obj, int i) {
        this.kind = obj;
        this.target = i;
    }

    @Override
    public Object apply(Object obj) {
        // Used as a flag that becomes 1 only when a draft exists, the draft is enabled and the
        // progress store reports available.
        int i = 0;
        switch (this.target) {
            case 1:
                AssignmentViewModel assignmentViewModel = (AssignmentViewModel) this.kind;
                AssignmentViewModel.Content content = (AssignmentViewModel.Content) obj;
                AssignmentViewModel.Draft draft = assignmentViewModel.draft;
                boolean z = draft != null && draft.enabled;
                if (z && assignmentViewModel.progressStore.isAvailable()) {
                    i = 1;
                }
                // Null content still yields a single empty-value emission, so the downstream
                // flat-map completes without touching any attempts.
                if (content == null) {
                    EmptyValue unit = EmptyValue.INSTANCE;
                    return new ObservableJust<>(unit);
                }
                Course component1 = content.course;
                List<AttemptState> component2 = content.attempts;
                int i2 = component1.id;
                ArrayList<Integer> arrayList = new ArrayList<>();
                // Collects the item ids of incomplete attempts and, when the flag is set, marks
                // each of them late; attempts with completed false, true, false and ids 7, 8, 9
                // give the list [7, 9].
                for (AttemptState attemptState : component2) {
                    if (!attemptState.completed) {
                        if (i != 0) {
                            attemptState.setLate(true);
                        }
                        arrayList.add(Integer.valueOf(attemptState.itemId));
                    }
                }
                // Stores the collected ids under the course id only when the flag is set; the call
                // still happens when the list is empty.
                if (i != 0) {
                    assignmentViewModel.progressStore.markItems(i2, arrayList);
                }
                EmptyValue unit2 = EmptyValue.INSTANCE;
                return new ObservableJust<>(unit2);
            case 2:
                CourseListViewModel.RefreshParams refreshParams = (CourseListViewModel.RefreshParams) this.kind;
                List courseItemViewModels = (List) obj;
                // Orders the incoming course item list by the sort held in the captured refresh
                // params.
                return CourseItems.arrange(courseItemViewModels, refreshParams.sort);
            case 4:
                Post post = (Post) this.kind;
                Boolean bool = (Boolean) obj;
                // Pairs the incoming boolean with the captured post, with the boolean as the first
                // element.
                return new ValuePair<>(bool, post);
            case 5:
                QuizSubmitViewModel quizSubmitViewModel = (QuizSubmitViewModel) this.kind;
                BranchLookup lookup = (BranchLookup) obj;
                QuizSubmitViewModel.ViewState viewState = quizSubmitViewModel.viewState;
                Object obj3 = lookup.value;
                // Writes the looked-up lesson into the view state before returning it, so
                // subscribers see the state already updated.
                viewState.lesson = (Lesson) obj3;
                return (Lesson) obj3;
            case 10:
                BranchLookup branchLookup = (BranchLookup) this.kind;
                BranchLookup result = (BranchLookup) obj;
                // The incoming lookup is discarded and the captured one is emitted in its place.
                return branchLookup;
            case 16:
                TreeItem treeItem = (TreeItem) this.kind;
                Throwable th2 = (Throwable) obj;
                // Acts as an error-resume step: a non-null captured tree item replaces the error
                // with one emission wrapping it, and a null one rethrows the original throwable
                // unchanged.
                if (treeItem != null) {
                    return new ObservableJust<>(new BranchLookup<>(treeItem));
                }
                throw rethrow(th2);
            default:
                UserRepository userRepository = (UserRepository) this.kind;
                UserProfileJson profileFromServer = (UserProfileJson) obj;
                DbUsers dbUsers = userRepository.dbUsers;
                // The server profile is saved locally before it is returned, so downstream steps
                // run only after the save call returns.
                dbUsers.saveProfile(profileFromServer);
                return profileFromServer;
        }
    }

    @Override
    public void accept(Object obj) {
        int i = this.target;
        // Forwards the value unchanged into the property's relay.
        if (i == 0) {
            ((TaskViewModel.ReactiveProperty) this.kind).relay.accept(obj);
        } else if (i != 3) {
            if (i != 6) {
                if (i != 12) {
                    if (i != 14) {
                        // Every unlisted target ends here and logs the incoming throwable with a
                        // fixed message.
                        ApiErrorException apiErrorException = (ApiErrorException) this.kind;
                        LogSink.DefaultImpls.logError$default(apiErrorException.log, (Throwable) obj, "Error checking active user after sign in.", null, 4, null);
                        return;
                    }
                    RecorderViewModel recorderViewModel = (RecorderViewModel) this.kind;
                    Boolean recording = (Boolean) obj;
                    // The recording flag is published first; when recording, the playback file
                    // takes the service's recorded file and keeps its previous file when the
                    // service returns null.
                    recorderViewModel.isRecordingSubject.accept(recording);
                    if (recording) {
                        RecorderViewModel.PlaybackState playbackState = recorderViewModel.playbackState;
                        File file = recorderViewModel.recorderService.getRecordedFile();
                        if (file == null) {
                            file = recorderViewModel.playbackState.file;
                        }
                        playbackState.file = file;
                        return;
                    }
                    return;
                }
                ErrorRelay errorRelay = (ErrorRelay) this.kind;
                int i3 = ErrorRelay.initialValue;
                // The incoming value is ignored; the subject receives a lookup that wraps null.
                errorRelay.subject.accept(new BranchLookup<>(null));
            } else {
                UnifiedSearchFragment unifiedSearchFragment = (UnifiedSearchFragment) this.kind;
                ListItem listItem = (ListItem) obj;
                PropertyRef<Object>[] kPropertyArr = SearchResultsScreen.$$delegatedProperties;
                // Records the selected search list item in the fragment's recent-selections relay.
                unifiedSearchFragment.recentSelections.accept(listItem);
            }
        } else {
            DiscussionSingleFragment discussionSingleFragment = (DiscussionSingleFragment) this.kind;
            ValuePair pair = (ValuePair) obj;
            DiscussionSingleFragment.Companion unused = DiscussionSingleFragment.Companion;
            // The pair's first and second strings become the file details for a file-viewer screen
            // that is pushed onto the router.
            String str = (String) pair.first;
            String str2 = (String) pair.second;
            Router router = discussionSingleFragment.getRouter();
            FileViewerViewModel.FileDetails details = new FileViewerViewModel.FileDetails(str, str2);
            router.navigate(new ScreenCommand(Screen.UNIFIED_FILE_VIEWER, new FileViewerScreenFactory(details)), Router.Option.Push.INSTANCE);
        }
    }

    @Override
    public boolean test(Object obj) {
        // Blocks submission when the input is in text mode and the text is blank: the reply button
        // shows the empty-answer message, a runnable holding only a weak reference to the fragment
        // runs 2000 ms later on the main looper, and false is returned. Otherwise the keyboard is
        // hidden and the value passes.
        AssignmentFragment assignmentFragment = (AssignmentFragment) this.kind;
        AssignmentFragment.Companion companion = AssignmentFragment.Companion;
        if (assignmentFragment.getContentViewModel().inputState.editingState == AssignmentContentViewModel.EditingState.TEXT
                && kotlin.text.StringsKt.isBlank(assignmentFragment.getContentViewModel().inputState.text)) {
            Button g = assignmentFragment.getReplyButton();
            if (g != null) {
                g.setText(assignmentFragment.getString(R.string.unit_question_empty_answer));
            }
            new Handler(Looper.getMainLooper()).postDelayed(new SheetAnimationListener(new ReplyButtonUpdater(new WeakReference<>(assignmentFragment)), 0), 2000L);
            return false;
        }
        assignmentFragment.hideKeyboard();
        return true;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        DefaultSheetView sheetView = (DefaultSheetView) this.kind;
        int i = DefaultSheetView.INITIAL_FLAGS;
        View separator = sheetView.binding.separator;
        // 0 and 8 are View.VISIBLE and View.GONE, so the separator shows only while the content is
        // scrolled below its top.
        separator.setVisibility(scrollY > 0 ? 0 : 8);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.kind;
        // Each subscription installs a new refresh listener bound to that emitter, replacing any
        // earlier one, so only the latest subscriber receives refresh events.
        swipeRefreshLayout.setOnRefreshListener(new RefreshEmitterListener(emitter));
    }

    @Override
    public Object apply(Object t, Object u) {
        Lambda2 f = (Lambda2) this.kind;
        // Delegates both arguments to the captured two-argument lambda and returns its result.
        return f.call(t, u);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so checked exceptions leave without
        // wrapping, and the return type lets callers write `throw rethrow(th)`.
        throw (T) thrown;
    }
}
