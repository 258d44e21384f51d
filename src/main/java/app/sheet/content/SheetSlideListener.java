/*
 * Follows a DynamicAnimation of a bottom sheet. On each update it shows or hides an overlay view
 * according to the sign of the animated value. It then passes the value and the overlay, together
 * with the sheet views, to DragDismissBehavior.applyScaleAndAlpha.
 */
package app.sheet.content;

import android.view.View;

import app.ui.common.BottomSheet;

public final class SheetSlideListener implements androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationUpdateListener {
    public final View overlayView;
    public final DragDismissBehavior behavior;
    public final BottomSheet sheet;
    public final View closeButtonView;
    public final View sheetView;

    public SheetSlideListener(View overlayView, DragDismissBehavior dragDismissBehavior, BottomSheet bottomSheet, View closeButtonView, View sheetView) {
        this.overlayView = overlayView;
        this.behavior = dragDismissBehavior;
        this.sheet = bottomSheet;
        this.closeButtonView = closeButtonView;
        this.sheetView = sheetView;
    }

    @Override
    public final void onAnimationUpdate(androidx.dynamicanimation.animation.DynamicAnimation animation, float value, float velocity) {
        View overlay = this.overlayView;
        DragDismissBehavior this$0 = this.behavior;
        BottomSheet sheet = this.sheet;
        View closeButtonView = this.closeButtonView;
        View sheetView = this.sheetView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(overlay, "$overlayView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "$sheet");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(closeButtonView, "$closeButtonView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetView, "$sheetView");
        // The overlay stays visible only for negative values.
        overlay.setVisibility(value < 0.0f ? 0 : 8);
        // Visibility is set before applyScaleAndAlpha runs, so that call sees the overlay's new
        // state.
        this$0.applyScaleAndAlpha(sheet, closeButtonView, sheetView, overlay, value);
    }
}
