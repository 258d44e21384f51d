/*
 * Shows a floating notification bar at the bottom of an activity's content frame and brings it
 * back when the activity resumes. show must run first: it keeps a weak reference to the activity
 * and registers a lifecycle observer, and create returns null until that reference holds a live
 * activity. create either reuses a passed NotificationView or adds a new one, dismisses the other
 * visible notifications, configures the view and schedules its timed dismissal. captureState
 * copies a shown view into state, and the ON_RESUME handler replays that state through create.
 */
package com.ixnolor.android.core.application.util.impl.floating_notification

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.setPadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixnolor.android.application.R
import app.ui.common.Dismissible
import app.ui.common.SyncStateListener as NotificationStateManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notification.NotificationAttachListener
import app.notification.NotificationView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.utils.AppUtils
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.Collections
import java.util.WeakHashMap

class DefaultFloatingNotificationPresenter: Dismissible.DialogBuilder, KoinComponent {
    /**
     * Resolved through Koin on first access to value; each create call sets it to loading.
     */
    val managerLazy: Lazy<NotificationStateManager> = inject()
    /**
     * Subtracted from the view's duration in captureState: a duration of 5000 with an offset of
     * 1200 is stored as 3800 for the replay.
     */
    var timeOffset = 0

    /**
     * Timed dismissal of the current view; create cancels it before setting up a view, so an
     * earlier timer cannot close the new content.
     */
    var dismissJob: Job? = null
    /**
     * Only one observer is kept; show removes the previous one from the passed activity's
     * lifecycle before adding the new one.
     */
    private var lifecycleObserver: LifecycleEventObserver? = null
    /**
     * Weak, so the presenter does not keep a finished activity alive; once it is cleared, create
     * returns null.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var listener: ((Dismissible) -> Unit)? = null
    /**
     * Backed by weak keys: a view gets the attach listener only the first time it is added, and
     * its entry drops out when the view is collected.
     */
    private val attachedViews: MutableSet<NotificationView> = Collections.newSetFromMap(WeakHashMap())

    /**
     * Written by captureState and read on ON_RESUME; create resets showing when it builds a new
     * view.
     */
    var state = PresenterState()

    override fun show(activity: AppCompatActivity, dismissible: Dismissible?) {
        // Held weakly so the observer does not pin the dismissible; if it is gone by resume, null
        // is passed and create builds a new view.
        val dismissibleRef = WeakReference(dismissible)
        activityRef = WeakReference(activity)
        lifecycleObserver?.let {
            activity.lifecycle.removeObserver(it)
        }
        lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Shows the last captured notification again after the activity comes back
                        if (state.showing) {
                            val dimssable = dismissibleRef.get()
                            // Replays without the posted delay, so this path does not call
                            // captureState again.
                            create(
                                state.message,
                                state.iconResId,
                                state.dismissable,
                                state.duration,
                                state.id,
                                dimssable,
                                false
                            )
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // Unregisters itself so the observer does not outlive the destroyed
                        // activity.
                        source.lifecycle.removeObserver(this)
                    }
                    else -> Unit
                }
            }
        }.also {
            activity.lifecycle.addObserver(it)
        }
    }

    override fun setOnDismissListener(listener: (Dismissible) -> Unit) {
        this.listener = listener
    }

    override fun create(
        message: CharSequence,
        iconResId: Int?,
        dismissable: Boolean,
        duration: Long?,
        id: String,
        dismissable1: Dismissible?,
        delayed: Boolean,
        lightContext: Boolean
    ): Dismissible? {
        // Without a live activity there is nowhere to attach the view, so the caller gets null.
        val root = activityRef?.get() ?: return null
        // A passed NotificationView is reused; anything else, including null, leads to a new view.
        var view: NotificationView = when (dismissable1) {
            is NotificationView -> dismissable1
            else -> {
                val decorView = root.findViewById<FrameLayout>(android.R.id.content)
                // What was captured of the notification before is not put back over the new one
                // when it is attached or the activity resumes.
                state.showing = false
                NotificationView(root, null).also {
                    // Added to the content frame at full width and pinned to the bottom, with a
                    // margin taken from dimens.
                    decorView.addView(it, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .also { params ->
                            params.gravity = Gravity.BOTTOM
                            val margin : Float =  root.resources.getDimension(R.dimen.notification_view_bottom_margin)
                            params.bottomMargin = margin.toInt()
                        })
                }
            }
        }
        managerLazy.value.setLoading(true)
        // add returns false for a view already in the set, so repeated create calls do not stack
        // attach listeners.
        if (attachedViews.add(view)) {
            view.addOnAttachStateChangeListener(NotificationAttachListener(this, view))
        }
        // Dismisses every visible NotificationView in the content frame before the new content is
        // set.
        root.findViewById<FrameLayout>(android.R.id.content).children.filterIsInstance<NotificationView>().filter { it.isVisible() }.forEach {
            it.dismiss()
        }
        dismissJob?.cancel()
        view.binding.root.visibility = View.INVISIBLE
        view.id = id
        view.iconResId = iconResId
        view.message = message
        view.setDismissable(dismissable)
        var durationToSet: Long? = null
        // A null duration starts no timer and leaves view.duration null.
        duration?.apply {
            durationToSet = this
            // Runs in the view's lifecycle scope; if the view has no lifecycle owner yet,
            // dismissJob becomes null and nothing is scheduled.
            dismissJob = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                app.notification.dismissAfterCoroutine(durationToSet!!, this@DefaultFloatingNotificationPresenter, view)
            }
        }
        view.duration = durationToSet
        view.presenter = this
        // Taps on the body go to the listener from setOnDismissListener, with this view as the
        // argument; with no listener set, they do nothing.
        view.binding.notificationLayout.setOnClickListener {
            this.listener?.invoke(view)
        }
        view.binding.notificationDismissButton.setOnClickListener {
            view.dismiss()
        }
        if(lightContext) {
            view.binding.notificationLayout.background = ContextCompat.getDrawable(view.context, R.drawable.light_bg_notification_view)
            val padding = view.resources.getDimensionPixelSize(R.dimen.spacing_large)
            view.binding.notificationLayout.setPadding(padding)
            view.binding.notificationTextView.setTextColor(ContextCompat.getColorStateList(view.context, R.color.text_color_dark_background_light))
            val origin = view.binding.notificationDismissButton
            AppUtils.tintImageView(
                origin,
                R.color.black,
                view.context
            )
        }
        // A delayed show is posted to the view's queue and then captures state; the immediate path
        // captures nothing.
        if (delayed) {
            view.post {
                view.setShowing(true)
                captureState(view)
            }
        } else {
            view.setShowing(true)
        }
        return view
    }

    /**
     * Rebuilds the snapshot from the view: dismissable comes from the dismiss button's visibility,
     * showing from isVisible, and duration loses timeOffset but stays null if the view has none.
     */
    fun captureState(dismissable: NotificationView) {
        state.apply {
            id = dismissable.id
            iconResId = dismissable.iconResId
            message = dismissable.message
            this.dismissable = dismissable.binding.notificationDismissButton.visibility == View.VISIBLE
            showing = dismissable.isVisible()
            duration = dismissable.duration?.minus(this@DefaultFloatingNotificationPresenter.timeOffset)

        }
    }

    /**
     * Mutable snapshot of one notification; a new instance is not showing, has an empty message, a
     * duration of 5 and its own random id.
     */
    class PresenterState {
        var showing = false
        var message : CharSequence = ""
        var dismissable : Boolean = false
        var iconResId: Int? = null
        var duration : Long? = 5
        var id = UUID.randomUUID().toString()

    }
}
