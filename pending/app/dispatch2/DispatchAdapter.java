/*
 * Bundles RxJava and ExoPlayer callbacks into one object holding a case number and one captured
 * object, and each interface method switches on that number and casts the captured object for its
 * branch. apply highlights a message and refreshes its adapter row, builds a mapped profile
 * stream, or resets the assignment recorder. accept hides the keyboard, forwards a value to a
 * wrapped function, or logs a sync error. test filters quiz submission results, invoke relays
 * player and analytics events to a listener, and subscribe starts a course list load inside a
 * realm. Only apply, accept and invoke read the case number.
 */
package app.dispatch2;

import com.ixnolor.android.core.application.util.view.PlayerRecorderView;

import app.assignment.AssignmentFragment;
import ui.bindings.BaseFragment;
import app.common.BranchLookup;
import app.course.CourseListLoader;
import app.course.UnitRepository;
import domain.SubmitSync;
import app.util2.LogSink;
import app.messages.MessageAdapter;
import app.messages.MessageItem;
import app.message.folder.MessageFolderFragment;
import app.profile.ProfileViewModel;
import app.quiz.submit.QuizSubmitViewModel;
import app.login.LoginFragment;
import app.content.sync.ContentSynchronizer;
import app.util3.MiscUtils;

import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.Player;

/**
 * `type` picks the case and `target` is the captured object.
 */
public final class DispatchAdapter implements com.google.android.exoplayer2.util.ListenerSet.Event, Consumer, Function, Predicate, ObservableOnSubscribe {
    /**
     * Chooses the branch in apply, accept and invoke; a value with no case of its own runs that
     * method's default.
     */
    public final int type;
    /**
     * The single captured object, cast to a different class in each branch.
     */
    public final Object target;

    /**
     * The captured object comes first and the case number second.
     */
    public DispatchAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Types 3 and 4 have their own cases; any other type resets the assignment recorder and
        // returns Unit.
        switch (this.type) {
            case 3:
                MessageFolderFragment messageFolderFragment = (MessageFolderFragment) this.target;
                BranchLookup holder = (BranchLookup) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageFolderFragment, "this$0");
                Object value = holder.value;
                // An empty holder fails here with a NullPointerException before anything is
                // highlighted.
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                // The holder's value is read and cast twice; both reads give the same MessageItem.
                MessageItem messageItem = (MessageItem) value;
                // The flag is set before the adapter lookup and the call to h, so h sees it
                // already set on the item.
                messageItem.highlighted = true;
                MessageAdapter messageAdapter = messageFolderFragment.messagesAdapter;
                Object sameValue = holder.value;
                kotlin.jvm.internal.Intrinsics.checkNotNull(sameValue);
                MessageItem sameItem = (MessageItem) sameValue;
                Objects.requireNonNull(messageAdapter);
                // indexOf matches by equals, so an equal item at a different position in the
                // adapter is the one that gets updated.
                int indexOf = messageAdapter.messages.indexOf(sameItem);
                // indexOf returns -1 when the adapter lacks the item. The item stays highlighted
                // and is still returned, but no adapter update is sent.
                if (indexOf > -1) {
                    messageAdapter.h(indexOf);
                }
                return messageItem;
            case 4:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                Observable profile = profileViewModel.profileUseCase.getProfile(false);
                // The case 7 lambda captures the same view model and maps each item of the profile
                // stream.
                DispatchLambda dispatchLambda = new DispatchLambda(profileViewModel, 7);
                // Fails with a NullPointerException before the wrapper is built if getProfile
                // returned null.
                Objects.requireNonNull(profile);
                // Returns an ObservableMap over the profile stream that applies dispatchLambda to
                // each item, so this case yields a stream rather than a profile.
                return new ObservableMap<>(profile, dispatchLambda);
            default:
                AssignmentFragment assignmentFragment = (AssignmentFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentFragment, "this$0");
                // The keyboard is hidden first; the binding is then fetched again for each of the
                // two recorder calls.
                assignmentFragment.hideKeyboard();
                // The mode is cleared before reset() runs on the recorder.
                assignmentFragment.getBinding22().recorderView.setMode(PlayerRecorderView.Mode.NOT_SET);
                assignmentFragment.getBinding22().recorderView.reset();
                // Unit is returned because this branch exists only for its side effects.
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Types 2 and 7 have their own cases; every other type treats the input as an error to
        // log.
        switch (this.type) {
            case 2:
                // The captured LoginFragment is held as a BaseFragment, and hideKeyboard is called
                // through that type.
                BaseFragment loginFragment = (LoginFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.hideKeyboard();
                return;
            case 7:
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Type 7 just forwards the value to the wrapped function.
                function.invoke(obj);
                return;
            default:
                // Every type other than 2 and 7 lands here, and the input must be a Throwable.
                ContentSynchronizer contentSynchronizer = (ContentSynchronizer) this.target;
                Throwable error = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentSynchronizer, "this$0");
                LogSink logSink = contentSynchronizer.log;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "error");
                LogSink.DefaultImpls.error(logSink, error, null, null, 6, null);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // This method ignores `type`. Failure emits ShowError and filters the result out, Success
        // passes, and any other result type throws.
        QuizSubmitViewModel quizSubmitViewModel = (QuizSubmitViewModel) this.target;
        SubmitSync.SyncResult syncResult = (SubmitSync.SyncResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quizSubmitViewModel, "this$0");
        boolean passes;
        if (syncResult instanceof SubmitSync.SyncResult.Failure) {
            // ShowError carries the failure's own error, and it is published before false is
            // returned.
            quizSubmitViewModel.contextRelay.b(new QuizSubmitViewModel.UiEvent.ShowError(((SubmitSync.SyncResult.Failure) syncResult).error));
            passes = false;
        } else {
            if (!(syncResult instanceof SubmitSync.SyncResult.Success)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            passes = true;
        }
        return passes;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener arrives as the argument. Type 0 passes the captured state's fields l and e,
        // and every other type reports that DRM keys were loaded for the captured event time.
        switch (this.type) {
            case 0:
                y1_2 info = (y1_2) this.target;
                ((Player.Listener) obj).onPlayerStateChanged(info.l, info.e);
                return;
            default:
                AnalyticsListener.EventTime event = (AnalyticsListener.EventTime) this.target;
                ((AnalyticsListener) obj).onDrmKeysLoaded(event);
                return;
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Every instance casts its target to the repository, whatever its case number.
        UnitRepository unitRepository = (UnitRepository) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitRepository, "this$0");
        // Ignores `type`; loading runs through executeInRealm with a loader bound to this emitter.
        MiscUtils.executeInRealm(new CourseListLoader(unitRepository, emitter));
    }
}
