/*
 * Handles a click on the unit bottom bar by morphing its action button to the default shape with a
 * DelayedRetryAction for the stored unit id, then marking the bar as on its last unit.
 */
package app.course3;

import android.view.View;

import app.morph.MorphType;

import com.ixnolor.android.core.application.util.view.morphable.MorphableButton;

public final class UnitButtonClickListener implements View.OnClickListener {
    public final UnitBottomBar bottomBar;
    public final int targetUnitId;

    public UnitButtonClickListener(UnitBottomBar unitBottomBar, int i) {
        this.bottomBar = unitBottomBar;
        this.targetUnitId = i;
    }

    @Override
    public final void onClick(View view) {
        UnitBottomBar unitBottomBar = this.bottomBar;
        int i = this.targetUnitId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitBottomBar, "this$0");
        MorphableButton actionButton = unitBottomBar.getActionButton();
        ButtonStyles buttonStyles = ButtonStyles.INSTANCE;
        MorphableButton.morph(actionButton, MorphType.DEFAULT, false, new DelayedRetryAction(unitBottomBar, i), 2);
        // Set in the same click, right after morph is called.
        unitBottomBar.setLastUnit(true);
    }
}
