package app.dispatch2;

import com.ixnolor.android.core.application.util.view.PlayerRecorderView;

import app.assignment.AssignmentFragment;
import ui.bindings.BaseFragment;
import common.Holder;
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

/**
 * `type` picks the case and `target` is the captured object.
 */
public final class DispatchAdapter implements m3.o_2.a_2, cm.e_2, cm.g_2, cm.h_2, yl.l_2 {
    public final int type;
    public final Object target;

    public DispatchAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 3:
                MessageFolderFragment messageFolderFragment = (MessageFolderFragment) this.target;
                Holder holder = (Holder) obj;
                fo.f_2.n(messageFolderFragment, "this$0");
                Object value = holder.value;
                fo.f_2.l(value);
                // The holder's value is read and cast twice; both reads give the same MessageItem.
                MessageItem messageItem = (MessageItem) value;
                messageItem.highlighted = true;
                MessageAdapter messageAdapter = messageFolderFragment.messagesAdapter;
                Object sameValue = holder.value;
                fo.f_2.l(sameValue);
                MessageItem sameItem = (MessageItem) sameValue;
                Objects.requireNonNull(messageAdapter);
                int indexOf = messageAdapter.messages.indexOf(sameItem);
                // indexOf returns -1 when the adapter lacks the item. The item stays highlighted
                // and is still returned, but no adapter update is sent.
                if (indexOf > -1) {
                    messageAdapter.h(indexOf);
                }
                return messageItem;
            case 4:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                fo.f_2.n(profileViewModel, "this$0");
                yl.j_2 profile = profileViewModel.profileUseCase.getProfile(false);
                DispatchLambda dispatchLambda = new DispatchLambda(profileViewModel, 7);
                // Fails with a NullPointerException before the wrapper is built if getProfile
                // returned null.
                Objects.requireNonNull(profile);
                return new jm.z_2<>(profile, dispatchLambda);
            default:
                AssignmentFragment assignmentFragment = (AssignmentFragment) this.target;
                fo.f_2.n(assignmentFragment, "this$0");
                assignmentFragment.hideKeyboard();
                // The mode is cleared before reset() runs on the recorder.
                assignmentFragment.getBinding22().recorderView.setMode(PlayerRecorderView.Mode.NOT_SET);
                assignmentFragment.getBinding22().recorderView.reset();
                return hn.o_2.a;
        }
    }

    @Override
    public final void b(Object obj) {
        switch (this.type) {
            case 2:
                BaseFragment loginFragment = (LoginFragment) this.target;
                fo.f_2.n(loginFragment, "this$0");
                loginFragment.hideKeyboard();
                return;
            case 7:
                sn.l_2 function = (sn.l_2) this.target;
                fo.f_2.n(function, "$tmp0");
                // Type 7 just forwards the value to the wrapped function.
                function.d(obj);
                return;
            default:
                ContentSynchronizer contentSynchronizer = (ContentSynchronizer) this.target;
                Throwable error = (Throwable) obj;
                fo.f_2.n(contentSynchronizer, "this$0");
                LogSink logSink = contentSynchronizer.log;
                fo.f_2.m(error, "error");
                LogSink.DefaultImpls.error(logSink, error, null, null, 6, null);
                return;
        }
    }

    @Override
    public final boolean c(Object obj) {
        // This method ignores `type`. Failure emits ShowError and filters the result out, Success
        // passes, and any other result type throws.
        QuizSubmitViewModel quizSubmitViewModel = (QuizSubmitViewModel) this.target;
        SubmitSync.SyncResult syncResult = (SubmitSync.SyncResult) obj;
        fo.f_2.n(quizSubmitViewModel, "this$0");
        boolean passes;
        if (syncResult instanceof SubmitSync.SyncResult.Failure) {
            quizSubmitViewModel.contextRelay.b(new QuizSubmitViewModel.UiEvent.ShowError(((SubmitSync.SyncResult.Failure) syncResult).error));
            passes = false;
        } else {
            if (!(syncResult instanceof SubmitSync.SyncResult.Success)) {
                throw new hn.e_2();
            }
            passes = true;
        }
        return passes;
    }

    @Override
    public final void d(Object obj) {
        switch (this.type) {
            case 0:
                y1_2 info = (y1_2) this.target;
                ((b2_2.d_2) obj).S(info.l, info.e);
                return;
            default:
                y1.b_2.a_2 event = (y1.b_2.a_2) this.target;
                ((y1.b_2) obj).S(event);
                return;
        }
    }

    @Override
    public final void f(yl.k_2 emitter) {
        UnitRepository unitRepository = (UnitRepository) this.target;
        fo.f_2.n(unitRepository, "this$0");
        // Ignores `type`; loading runs through executeInRealm with a loader bound to this emitter.
        MiscUtils.executeInRealm(new CourseListLoader(unitRepository, emitter));
    }
}
