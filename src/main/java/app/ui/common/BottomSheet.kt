/*
 * Declares the sheet contract and its collaborators. Content and owner objects hand their views to
 * a sheet and get attach and detach callbacks. A touch listener drives dragging and the show and
 * hide animations on the backdrop and panel views. Two factory shapes build sheets, and
 * OverlayFactory adapts the wider Factory call onto a BottomSheetFactory. Callers then work
 * through the sheet's state, opacity, dismiss listener and tryDismiss.
 */
package app.ui.common

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import app.sheet.content.DragDismissBehavior
import com.ixnolor.android.application.R
import androidx.core.content.ContextCompat as a_2

interface BottomSheet {

    interface SheetOwner {
        val view: View

        fun onAttach(sheet: BottomSheet)

        fun onDetach(sheet: BottomSheet)

        fun onDismiss()

        fun canDismiss(): Boolean
    }

    /** An owner that only says whether the sheet may be dismissed; attach, detach and dismissal need nothing. */
    interface DismissAwareContent : SheetOwner {
        /**
         * With these no-op bodies, an implementer only has to supply view and canDismiss.
         */
        override fun onAttach(sheet: BottomSheet) = Unit
        override fun onDetach(sheet: BottomSheet) = Unit
        override fun onDismiss() = Unit
    }

    interface SheetContent {
        val view: View

        fun onAttach(sheetContainer: BottomSheet)

        fun onDetach(sheetContainer: BottomSheet)
    }

    interface BottomSheetFactory {
        /**
         * Later defaults read earlier arguments. Background, margin and maxWidth all come from
         * content.view.context, and the default touch listener is built from the overlayOpacity
         * actually passed. The !! on the background default throws a NullPointerException at the
         * call if getDrawable returns null. Margin and maxWidth are dimension resources resolved
         * to pixels.
         */
        fun create(
            content: SheetContent,
            owner: SheetOwner? = null,
            iconButton: ButtonIcon? = ButtonIcon(R.drawable.ic_clear),
            background: Drawable? = a_2.getDrawable(content.view.context, R.drawable.bg_sheet)!!,
            color: Int? = null,
            overlayOpacity: Float = 1f,
            statusBarColor: Int? = null,
            margin: Float = content.view.context.resources.getDimension(R.dimen.sheet_default_margin),
            maxWidth: Float? = content.view.context.resources.getDimension(R.dimen.sheet_max_width),
            parent: BottomSheet? = null,
            state: SheetState? = null,
            cancelable: Boolean = false,
            dismissOnLeaveTouch: Boolean = false,
            touchListener: SheetTouchListener = DragDismissBehavior(overlayOpacity),
            showCloseButton: Boolean = false,
            fullscreen: Boolean = false,
            hideStatusBar: Boolean = false,
            shadow: Boolean = true
        ): BottomSheet?
    }

    /**
     * Builds sheets that a screen shows in one of its own views ([container], when
     * [attachToContainer] is set) or next to [anchorView]; [header] and [footer] frame [content].
     * A null result means the sheet could not be shown.
     */
    interface Factory {
        fun create(
            content: SheetContent,
            header: SheetOwner? = null,
            footer: SheetOwner? = null,
            background: Drawable? = null,
            cornerRadius: Float? = null,
            maxHeight: Float? = null,
            container: android.view.ViewGroup? = null,
            anchorView: View? = null,
            state: SheetState? = null,
            isDismissible: Boolean = true,
            isDraggable: Boolean = true,
            behavior: sheetcontent.SheetBehavior? = null,
            attachToContainer: Boolean = false
        ): BottomSheet?

        /**
         * Shows every sheet over the screen with [sheets]; the container, footer and sizing
         * arguments are not used there.
         */
        class OverlayFactory(private val sheets: BottomSheetFactory) : Factory {
            // The background is passed only when non-null. That way a null lets BottomSheetFactory
            // fall back to its bg_sheet default instead of forcing no background. The header
            // becomes the sheet owner, and isDismissible maps onto cancelable.
            override fun create(
                content: SheetContent,
                header: SheetOwner?,
                footer: SheetOwner?,
                background: Drawable?,
                cornerRadius: Float?,
                maxHeight: Float?,
                container: android.view.ViewGroup?,
                anchorView: View?,
                state: SheetState?,
                isDismissible: Boolean,
                isDraggable: Boolean,
                behavior: sheetcontent.SheetBehavior?,
                attachToContainer: Boolean
            ): BottomSheet? =
                if (background != null) sheets.create(content, header, background = background, state = state, cancelable = isDismissible)
                else sheets.create(content, header, state = state, cancelable = isDismissible)
        }
    }

    /**
     * Each call receives the sheet together with its backdrop and panel views. The show and hide
     * starts also get a callback to run once their animation finishes.
     */
    interface SheetTouchListener {
        fun onTouch(container: BottomSheet, backdrop: View, panel: View, event: MotionEvent)

        fun onHideStart(container: BottomSheet, backdrop: View, panel: View, onAnimationEnd: () -> Unit)

        fun onShowStart(container: BottomSheet, backdrop: View, panel: View, onAnimationEnd: () -> Unit)

        fun onAnimationEnd(container: BottomSheet, backdrop: View, panel: View)
    }

    /**
     * Open so that subclasses can add fields; scrollY defaults to 0 when only visibility is given.
     */
    open class SheetState(open val visibility: Boolean, open val scrollY: Int = 0)

    class ButtonIcon(val iconRes: Int)

    var isShowing: Boolean
    val content: SheetContent
    val currentState: SheetState?

    var overlayOpacity: Float
    fun setOnDismissListener(listener: ((BottomSheet) -> Unit)?)
    fun tryDismiss(animated: Boolean = true, onDismissed: (() -> Unit)? = null): Boolean

    fun setOnCloseButtonClickListener(listener: (() -> Unit)?)

}
