/*
 * Builds the header view of a grade bottom sheet from a session status, an instructor name and an
 * avatar URL. All the work runs once, in init: it inflates the layout, looks up each required
 * child, then fills in the instructor, the avatar, the action button's tint, icon and text, and
 * the grade. The status type picks one of three branches: MessageStatus counts as passed,
 * CodedStatus as not passed, and any other status gets the neutral tint, no icon and a score of 0.
 * The sheet callbacks do nothing, and dismissal is always allowed.
 */
package app.ilt

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.morphable.MorphableButton
import app.ui.common.BottomSheet
import app.ui.common.ImageLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class IltGradeSheetHeader(
    status: SessionStatus,
    instructorName: String,
    instructorAvatarUrl: String,
    context: Context
) : BottomSheet.SheetOwner, KoinComponent {

    /**
     * Has no initializer, so init must assign it; it holds the inflated layout root.
     */
    override val view: View
    override fun canDismiss() = true
    /**
     * Resolved lazily through Koin on its first use, which happens in init, so Koin must be
     * started before this header is constructed.
     */
    private val avatarLoader: ImageLoader by inject()

    override fun onAttach(sheet: BottomSheet) {
    }

    override fun onDetach(sheet: BottomSheet) {
    }

    override fun onDismiss() {
    }

    init {
        val infoLayout = LayoutInflater.from(context)
            .inflate(R.layout.layout_ilt_grade_sheet_header, null, false)

        // Every view of the layout is required; a missing one fails with its resource name.
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(infoLayout, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + infoLayout.resources.getResourceName(id)
            )

        // Views that are never used later are still looked up, so a layout that lacks one fails
        // here, at construction.
        requireView<Barrier>(R.id.barrier_top)
        val action = requireView<MorphableButton>(R.id.button_action)
        requireView<View>(R.id.divider_bottom)
        requireView<View>(R.id.divider_grade_layout)
        val instructorAvatarImageView = requireView<ShapeableImageView>(R.id.image_view_instructor)
        requireView<FrameLayout>(R.id.layout_grade)
        val gradeTextView = requireView<AppCompatTextView>(R.id.text_view_grade)
        val instructorTextView = requireView<AppCompatTextView>(R.id.text_view_instructor)
        requireView<AppCompatTextView>(R.id.text_view_instructor_label)

        // The layout's root must be a ConstraintLayout, or this cast throws.
        view = infoLayout as ConstraintLayout

        instructorTextView.text = instructorName

        avatarLoader.loadInto(
            url = instructorAvatarUrl,
            imageView = instructorAvatarImageView,
            placeholder = ContextCompat.getDrawable(context, R.drawable.ic_ilt_instructor_avatar)
        )

        // Whether the session passed depends only on the status type, not on any score.
        val passed = status is SessionStatus.MessageStatus

        // For example, a CodedStatus selects the not-passed button states, and any status other
        // than MessageStatus or CodedStatus selects the plain button states.
        action.backgroundTintList = ContextCompat.getColorStateList(context, when {
            passed -> R.color.ilt_passed_button_states
            status is SessionStatus.CodedStatus -> R.color.ilt_not_passed_button_states
            else -> R.color.ilt_button_states
        })

        val iconSize = context.resources.getDimensionPixelSize(R.dimen.ilt_grade_status_icon_size)

        // Bounds are set because setCompoundDrawables draws at the bounds a drawable already has,
        // so an icon without bounds would not appear at its intended size.
        val statusIcon: Drawable? = when {
            passed -> ContextCompat.getDrawable(context, R.drawable.ic_ilt_passed)
            status is SessionStatus.CodedStatus -> {
                ContextCompat.getDrawable(context, R.drawable.ic_ilt_not_passed)
            }
            else -> null
        }?.also { it.setBounds(0, 0, iconSize, iconSize) }

        action.setCompoundDrawables(statusIcon, null, null, null)

        // Every status other than MessageStatus gets the not-passed text, including the neutral
        // branch.
        action.text = context.getString(if (passed) R.string.ilt_passed else R.string.ilt_not_passed)
        // For example, a CodedStatus with code 7 shows the grade string filled with "7", while any
        // unknown status shows 0.
        val score = when {
            passed -> (status as SessionStatus.MessageStatus).code
            status is SessionStatus.CodedStatus -> status.code
            else -> 0
        }
        gradeTextView.text = context.getString(R.string.ilt_grade, score.toString())
    }
}
