/*
 * Floating notification view that inflates an icon, text and dismiss button, exposes them through
 * Dismissible properties and slides itself off screen on dismiss. An externally set
 * DefaultFloatingNotificationPresenter supplies the dismiss job, the shared state and the loading
 * manager; without one, dismiss does nothing. It starts hidden.
 */
package app.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.VisualUserStepsPresenter as LocaleHelper
import app.ui.common.Dismissible
import app.util3.MiscUtils
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.impl.floating_notification.DefaultFloatingNotificationPresenter
import java.util.UUID
import com.ixnolor.android.application.databinding.ReusableNotificationViewBinding as NotificationViewBinding

public class NotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Dismissible {

    public var presenter: DefaultFloatingNotificationPresenter? = null
    override var duration: Long? = null
    /**
     * The null initializer writes the backing field without calling this setter, which matters
     * because binding is not built yet at that point.
     */
    override var iconResId: Int? = null
        set(value) {
            field = value
            // Null clears the icon instead of leaving the previous drawable.
            if (value == null) {
                binding.notificationImageView.setImageDrawable(null)
            } else {
                binding.notificationImageView.setImageResource(value)
            }
        }

    // Inflates the layout, attaches it and binds its required children; fails on the first one missing.
    public val binding: NotificationViewBinding = LayoutInflater.from(context)
        .inflate(R.layout.reusable_notification_view, this, false)
        .let { view ->
            addView(view)
            // missingId is updated before each lookup so that the exception names the first absent
            // child; if only the image view is missing, the message reports
            // notification_image_view.
            var missingId = R.id.notification_dismiss_button
            val dismissButton = MiscUtils.findChildViewById<AppCompatImageView>(view, missingId)
            if (dismissButton != null) {
                missingId = R.id.notification_image_view
                val imageView = MiscUtils.findChildViewById<AppCompatImageView>(view, missingId)
                if (imageView != null) {
                    missingId = R.id.notification_layout
                    val layout = MiscUtils.findChildViewById<ConstraintLayout>(view, missingId)
                    if (layout != null) {
                        missingId = R.id.notification_text_view
                        val textView = MiscUtils.findChildViewById<AppCompatTextView>(view, missingId)
                        if (textView != null) {
                            // The cast requires the layout's root to be a FrameLayout.
                            return@let NotificationViewBinding(view as FrameLayout, dismissButton, imageView, layout, textView)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

    /**
     * Each instance starts with a random UUID, which the attach listener overwrites from the
     * presenter state.
     */
    override var id: String = UUID.randomUUID().toString()

    override var message: CharSequence
        get() = binding.notificationTextView.text
        set(value) {
            binding.notificationTextView.text = value
        }

    /**
     * Runs after binding is initialized, because initializers execute in declaration order.
     */
    init {
        setShowing(false)
    }

    override fun isVisible(): Boolean {
        return binding.root.visibility == View.VISIBLE
    }

    override fun dismiss() {
        val presenter = this.presenter
        if (presenter == null) return
        
        // Stops any pending countdown so that it cannot call dismiss again.
        presenter.dismissJob?.cancel()
        
        // Slides out by the view's width, negative under RTL: a view 400 px wide moves to -400 in
        // RTL and to 400 otherwise, over 300 ms. Removal from the parent and showing = false
        // happen only when the animation ends.
        binding.root.animate().translationX(
            if (LocaleHelper.isRtl()) binding.root.width * -1f else binding.root.width * 1f
        ).setDuration(300L)
            .withEndAction { LocaleHelper.removeFromParent(this); presenter.state.showing = false }
            .start()

        // Loading is cleared immediately, not after the animation.
        presenter.managerLazy.value.setLoading(false)
    }

    override fun setDismissable(dismissable: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        binding.notificationDismissButton.visibility = if (dismissable) View.VISIBLE else View.GONE
    }

    override fun setShowing(showing: Boolean) {
        binding.root.visibility = if (showing) View.VISIBLE else View.GONE
    }
}
