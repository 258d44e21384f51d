/*
 * Updates a bottom sheet on every frame of a ValueAnimator by calling
 * DragDismissBehavior.applyScaleAndAlpha with the sheet, its close button and its view. The
 * animator's own value is never read. Because overlay and value are passed as null,
 * applyScaleAndAlpha gets no slide position from here. SheetOpenAnimationListener does the same.
 */
package app.sheet.content;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui.common.BottomSheet;

public final class SheetCloseAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DragDismissBehavior behavior;
    public final BottomSheet sheet;
    public final View closeButtonView;
    public final View sheetView;

    public SheetCloseAnimationListener(DragDismissBehavior dragDismissBehavior, BottomSheet bottomSheet, View closeButtonView, View sheetView) {
        this.behavior = dragDismissBehavior;
        this.sheet = bottomSheet;
        this.closeButtonView = closeButtonView;
        this.sheetView = sheetView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        DragDismissBehavior this$0 = this.behavior;
        BottomSheet sheet = this.sheet;
        View closeButtonView = this.closeButtonView;
        View sheetView = this.sheetView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "$sheet");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(closeButtonView, "$closeButtonView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetView, "$sheetView");
        // The two nulls take the places of the overlay view and the slide value that
        // SheetSlideListener passes.
        this$0.applyScaleAndAlpha(sheet, closeButtonView, sheetView, null, null);
    }
}
