/*
 * Routes clicks from many unrelated screens through one listener type: caseIndex, fixed at
 * construction, picks a branch, and that branch casts target to the type it expects and calls one
 * action on it. Cases 0 to 7 each name a type, and every other index falls to the RecipientAction
 * branch. The pairing of index and target is checked only by the cast, so a target of the wrong
 * type fails with ClassCastException on the first click rather than at construction. Each branch
 * also throws if target is null.
 */
package app.courses;

import android.view.View;

import app.course3.UnitBottomBar;
import app.course3.UnitFragment;
import app.fileviewer.UnifiedFileViewerFragment;
import app.lms.model.ContentType;
import app.login.popup.LoginPopupFragment;
import app.playback.UnitVideoFragment;
import app.recipients.RecipientAction;
import app.test.UnitTestBeginEndFragment;

import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.PasswordEditText;

import java.util.List;

// Shared click listener; caseIndex selects which owner type the target is.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector; 0 to 7 are named cases, and any other value, negative ones too, runs the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Receiver of the click action; its runtime type must match the one caseIndex expects.
     */
    public final Object target;

    public ClickHandler(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                CourseListFragment courseListFragment = (CourseListFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseListFragment, "this$0");
                courseListFragment.toggleSortMenu();
                return;
            case 1:
                // Case 1 holds a bare callback instead of an owner object, and the click just
                // invokes it.
                kotlin.jvm.functions.Function0 onCancelClicked = (kotlin.jvm.functions.Function0) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCancelClicked, "$onCancelClicked");
                onCancelClicked.invoke();
                return;
            case 2:
                LoginPopupFragment this$0 = (LoginPopupFragment) this.target;
                LoginPopupFragment.Companion companion = LoginPopupFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.handleBackPress();
                return;
            case 3:
                UnifiedFileViewerFragment unifiedFileViewerFragment = (UnifiedFileViewerFragment) this.target;
                UnifiedFileViewerFragment.Companion fileViewerCompanion = UnifiedFileViewerFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unifiedFileViewerFragment, "this$0");
                unifiedFileViewerFragment.openExternally();
                return;
            case 4:
                UnitBottomBar bottomBar = (UnitBottomBar) this.target;
                List<ContentType> assessmentTypes = UnitBottomBar.ASSESSMENT_TYPES;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomBar, "this$0");
                bottomBar.onAction.d(UnitFragment.Event.Dismissed.INSTANCE);
                return;
            case 5:
                UnitTestBeginEndFragment unitTestBeginEndFragment = (UnitTestBeginEndFragment) this.target;
                UnitTestBeginEndFragment.Companion testCompanion = UnitTestBeginEndFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitTestBeginEndFragment, "this$0");
                unitTestBeginEndFragment.handleSnapshotClick();
                return;
            case 6:
                UnitVideoFragment unitVideoFragment = (UnitVideoFragment) this.target;
                UnitVideoFragment.Factory factory = UnitVideoFragment.factory;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitVideoFragment, "this$0");
                // Each click flips the mode: a full-screen video leaves full screen, and any other
                // video enters it.
                if (unitVideoFragment.isFullScreen()) {
                    unitVideoFragment.exitFullScreen(true);
                    return;
                } else {
                    unitVideoFragment.enterFullScreen();
                    return;
                }
            case 7:
                PasswordEditText passwordView = (PasswordEditText) this.target;
                int styleRes = PasswordEditText.DEFAULT_STYLE_RES;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passwordView, "this$0");
                // Visibility is flipped first, and the icon below reads the new state: once
                // visible the button shows ic_hide_password, once hidden ic_show_password.
                passwordView.setPasswordVisible(!passwordView.isPasswordVisible());
                passwordView.binding.toggleButton.setImageResource(passwordView.isPasswordVisible() ? R.drawable.ic_hide_password : R.drawable.ic_show_password);
                return;
            default:
                RecipientAction recipientAction = (RecipientAction) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipientAction, "this$0");
                recipientAction.detach();
                // mode is assigned after detach and reset, so whatever reset leaves in mode is
                // replaced by 3 before refresh(true) runs.
                recipientAction.reset();
                recipientAction.mode = 3;
                recipientAction.refresh(true);
                return;
        }
    }
}
