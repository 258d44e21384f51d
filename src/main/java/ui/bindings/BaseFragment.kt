/*
 * Base fragment that holds shared screen plumbing. It registers a back-press callback in onResume
 * and removes it in onPause, and that callback hides the keyboard and goes back through the
 * injected Router. It renews a CompositeDisposable in onViewCreated and disposes it in
 * onDestroyView. On wide screens with side padding enabled it pads views by a tenth of their
 * width. It asks the hosting RotationActivity for an orientation, and it saves ignoreBackPresses
 * in instance state so the flag is back in place before onResume reads it.
 */
package ui.bindings

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.ui.common.FeatureFlags
import app.ui.common.HtmlTextRenderer
import app.util3.MiscUtils
import listeners.ListenerRegistry
import app.router.Router
import org.koin.android.ext.android.inject
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseFragment(layoutRes: Int) : Fragment(layoutRes) {
    /**
     * Invoked from onCreate after super.onCreate, on every creation including recreation; when it
     * is null, nothing runs.
     */
    var onCreateAction: (() -> Unit)? = null
    /** Set when the fragment is shown inside another screen's sheet rather than as a screen. */
    var isNested = false
    /** The name the screen factories set onCreateAction by. */
    var setupAction: (() -> Unit)? by ::onCreateAction
    /**
     * Read in onResume: when true, no callback is added, so back presses go to the dispatcher's
     * other callbacks or the activity default.
     */
    var ignoreBackPresses: Boolean = false
    val featureService: Router by inject()

    private val aiSettings: FeatureFlags by inject()

    private val htmlRenderer: HtmlTextRenderer by inject()

    /**
     * Swapped for a new instance in onViewCreated, because a disposed CompositeDisposable disposes
     * anything added to it afterwards.
     */
    var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Non-null only between onResume and onPause.
     */
    private var backPressCallback: BackPressCallback? = null

    fun hideKeyboard() {
        val ctx = context ?: return
        val view = view ?: return
        // Needs both a context and a view, so before onCreateView or after the view is gone it
        // silently does nothing; focus is cleared after hiding.
        val inputManager = ctx.getSystemService("input_method") as InputMethodManager
        val windowToken = view.windowToken
        inputManager.hideSoftInputFromWindow(windowToken, 0)
        view.clearFocus()
    }

    /**
     * Does nothing outside a RotationActivity or while the registry's screenshotTaken flag is set
     * by setOrientationLocked; otherwise it requests portrait for the AI flow, sensor rotation
     * when system auto-rotate is on, and the user's preference when it is off.
     */
    fun applyOrientation(isAIFlowActive: Boolean) {
        val rotationActivity: RotationActivity = getActivity() as? RotationActivity ?: return
        val aiListener = ListenerRegistry.listener
        aiListener.screenshotTaken.takeIf { it.not() }?.run {
            rotationActivity.setRequestedOrientation(
                if (isAIFlowActive)
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else
                    if (rotationActivity.rotationObserver.autoRotateEnabled)
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    else ActivityInfo.SCREEN_ORIENTATION_USER
            )
        }
    }

    /**
     * Always returns true; subclasses override it to intercept back before navigation.
     */
    open fun handleBackPress(): Boolean {
        hideKeyboard()
        featureService.goBack()
        return true
    }

    open fun applyPadding(view: View, referenceView: View? = null) {
        applyPaddingWhenLaidOut(view, referenceView, true)
    }

    // Retries once after the next layout when the view has no width yet.
    fun applyPaddingWhenLaidOut(
        primaryView: View,
        referenceView: View?,
        allowPostDraw: Boolean
    ) {
        // Deferred to just before the next draw so a width exists; referenceView, when given, is
        // measured, but primaryView is the one padded.
        OneShotPreDrawListener.add(primaryView, Runnable {
            val measuredView = referenceView ?: primaryView
            val viewWidth = measuredView.width

            when {
                // Retries pass allowPostDraw as false, so a width still at 0 then falls through to
                // zero padding instead of looping.
                viewWidth == 0 && allowPostDraw -> {
                    when {
                        // A laid-out view with no pending layout will send no layout change, so
                        // the retry goes straight to another pre-draw pass; otherwise it waits for
                        // the next layout.
                        ViewCompat.isLaidOut(primaryView) && !primaryView.isLayoutRequested -> {
                            applyPaddingWhenLaidOut(primaryView, referenceView, false)
                        }
                        else -> {
                            primaryView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    view: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    // Removed first so this listener fires only once.
                                    view.removeOnLayoutChangeListener(this)
                                    applyPaddingWhenLaidOut(primaryView, referenceView, false)
                                }
                            })
                        }
                    }
                }

                else -> {
                    // Example: on a wide screen with side padding enabled and a width of 1080,
                    // left and right get 108 px, and top and bottom keep their values.
                    val newPadding = if (getAiSettings(this).isWideScreen()) {
                        if (!getAiSettings(this).isSidePaddingEnabled()) 0.0f
                        else 0.1f * viewWidth
                    } else 0.0f

                    val paddingValue = newPadding.toInt()
                    primaryView.setPadding(paddingValue, primaryView.paddingTop, paddingValue, primaryView.paddingBottom)
                }
            }
        })
    }

    fun renderHtml(textView: TextView, html: String, interactive: Boolean = false, callback: (() -> Unit)?) {
        val scope = MiscUtils.getLifecycleScope(this)
        val renderer = htmlRenderer
        renderer.renderHtml(html, textView, interactive, scope, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateAction?.let { it.invoke() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends subscriptions tied to the old view; onViewCreated provides a fresh container for
        // the next one.
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Removing on pause and re-adding on resume keeps only resumed fragments' callbacks in the
        // dispatcher.
        backPressCallback?.remove()
        backPressCallback = null
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        if (ignoreBackPresses.not()) {
            val callback = BackPressCallback(this)
            backPressCallback = callback
            requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onViewStateRestored.
        outState.putBoolean("ignoreBackPresses", ignoreBackPresses)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing disposes anything left from an earlier view before the container is replaced.
        disposables.clear()
        disposables = CompositeDisposable()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Runs before onResume, so the restored value decides whether the back callback is
            // registered.
            ignoreBackPresses = savedInstanceState.getBoolean("ignoreBackPresses", false)
        }
    }

    companion object {
        const val defaultFlag = 0

        /**
         * Gives MarginAdjuster access to the private injected flags.
         */
        @JvmStatic
        fun getAiSettings(baseFragment: BaseFragment): FeatureFlags = baseFragment.aiSettings
    }
}
