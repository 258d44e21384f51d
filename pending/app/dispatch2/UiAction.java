/*
 * Holds deferred actions chosen by an integer tag, each run on the single captured target when
 * run() executes. Tag 0 calls d on the target. Tag 1 lays out a control view for the current value
 * of flag A. Tag 2 empties and hides an assignment preview, and tag 3 raises a downloader's
 * concurrency. Every other tag clears the selected flag on all stored accounts and saves them.
 */
package app.dispatch2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.b_2;
import com.google.android.exoplayer2.ui.h_2;

import app.session.AccountRepository;
import app.assignment.AssignmentFragment;
import download.UnitContentDownloader;
import com.ixnolor.android.core.domain.entities.user.UserAccount;

import java.util.List;

public final class UiAction implements Runnable {
    public final int type;
    public final Object target;

    public UiAction(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((n2_2) this.target).d();
                return;
            case 1:
                h_2 manager = (h_2) this.target;
                ViewGroup viewGroup = manager.e;
                if (viewGroup != null) {
                    // In Android visibility codes 0 is VISIBLE and 4 is INVISIBLE. With A false, e
                    // keeps its layout space while hidden.
                    viewGroup.setVisibility(manager.A ? 0 : 4);
                }
                View view = manager.j;
                if (view != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // The bottom margin is the styled progress margin normally, and zero when A is
                    // set.
                    int dimensionPixelSize = manager.a.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    if (manager.A) {
                        dimensionPixelSize = 0;
                    }
                    marginLayoutParams.bottomMargin = dimensionPixelSize;
                    manager.j.setLayoutParams(marginLayoutParams);
                    View view2 = manager.j;
                    // Only a b_2 view gets this handling. When A is set, d(true) is called.
                    // Otherwise state 1 calls d(false) and state 3 changes nothing. Any other
                    // state cancels N if it has started, sets P false and O to 1.0, and redraws
                    // region j.
                    if (view2 instanceof b_2) {
                        b_2 timeBar = (b_2) view2;
                        if (manager.A) {
                            timeBar.d(true);
                        } else {
                            int state = manager.z;
                            if (state == 1) {
                                timeBar.d(false);
                            } else if (state != 3) {
                                if (timeBar.N.isStarted()) {
                                    timeBar.N.cancel();
                                }
                                timeBar.P = false;
                                timeBar.O = 1.0f;
                                timeBar.invalidate(timeBar.j);
                            }
                        }
                    }
                }
                // A view in y is hidden only when A is set and l accepts that view; all others are
                // shown.
                for (View view3 : manager.y) {
                    view3.setVisibility((manager.A && manager.l(view3)) ? 4 : 0);
                }
                return;
            case 2:
                AssignmentFragment assignmentFragment = (AssignmentFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentFragment, "this$0");
                // Removes the preview's children and restores full opacity, then sets visibility 8
                // (GONE) so the empty layout takes no space.
                assignmentFragment.getBinding22().previewLayout.removeAllViews();
                assignmentFragment.getBinding22().previewLayout.setAlpha(1.0f);
                View view4 = assignmentFragment.getBinding22().previewLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "binding.previewLayout");
                view4.setVisibility(8);
                return;
            case 3:
                UnitContentDownloader unitContentDownloader = (UnitContentDownloader) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitContentDownloader, "this$0");
                unitContentDownloader.log.e("▲ HIGH PRIORITY MODE ▲", "UnitContentDownloader");
                // Uses retryLimit as the new concurrency cap and passes true as the second
                // argument.
                unitContentDownloader.setMaxConcurrent(unitContentDownloader.retryLimit, true);
                return;
            default:
                AccountRepository accountRepository = (AccountRepository) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountRepository, "this$0");
                List<UserAccount> accounts = accountRepository.accounts;
                // Clears selection on each account in the shared list in place, then saves that
                // same list, so no account stays selected. An empty list is saved as it is.
                for (UserAccount account : accounts) {
                    account.setSelected(false);
                }
                accountRepository.saveAccounts(accounts);
                return;
        }
    }
}
