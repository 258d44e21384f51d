/*
 * Hosts the main screen: on create it hands itself to injected helpers, shows any screenshot held
 * by ListenerRegistry, subscribes to a theme-change event on the event bus and installs an insets
 * listener on the root view. The router is attached to main_container in onResumeFragments and
 * detached in onPause and recreate, so navigation only reaches a resumed activity. The overlay
 * view lives in viewModel.state, not in the activity, so it outlives recreation. showOverlay
 * creates it, onPause takes it out of the window and onResumeFragments adds it back. Rx
 * subscriptions made on resume go into disposables, which onPause clears.
 */
package com.ixnolor.android.core.application.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import ui.bindings.RotationActivity
import com.ixnolor.android.application.R
import com.ixnolor.android.core.platform.util.EventBus
import app.router.Router
import app.ui.common.ActivityAttachable
import app.ui.common.ActivityHost
import app.ui.common.DialogFactory
import app.ui.common.Dismissible
import app.ui.common.FileChooser
import app.ui.common.SyncStateListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import display.getUiMode
import io.reactivex.rxjava3.internal.functions.Functions
import insets.InsetsController
import insets.InsetsListeners
import insets.WindowFitting
import java.lang.ref.WeakReference
import java.util.UUID
import listeners.ListenerRegistry
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import app.recorder.LabelProvider
import app.screens.ActivityRefresher
import app.screens.ActivityUiCallback
import app.screens.MainActivityResumeHandler
import app.screens.PendingSignOutHandler
import app.screens.SessionViewModel
import hi.SharedStreamFactory
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import app.util.removeFromParent

class MainActivity : RotationActivity(R.layout.activity_main) {
	
	/**
	 * Filled in onResumeFragments; clear in onPause empties it so the next resume can add to it
	 * again, while dispose in onDestroy ends it for good.
	 */
	private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
	
	val viewModel: SessionViewModel by viewModel()
	
	private val themeManager: FileChooser by inject()
	
	private val themeResolver: Dismissible.DialogBuilder by inject()
	
	private val themeBinder: DialogFactory by inject()
	
	private val observer: SyncStateListener by inject()
	
	private val eventBus: EventBus by inject()
	
	private val themeConfig: LabelProvider by inject()
	
	private val themeHandler: ActivityHost by inject()
	
	private val themeSetup: ActivityAttachable by inject()

	private val featureRouter: Router by inject()
	
	/**
	 * Handle returned by eventBus.register in onCreate, which onDestroy passes to unregister.
	 */
	var registrationId: UUID? = null
	
	fun handleDeepLink(intent: Intent) {
		// Only VIEW intents that carry data reach the deep linker, and it gets the uri's host and
		// path plus the result of appStartUseCase.
		if (intent.action != Intent.ACTION_VIEW) return
		val uri = intent.data ?: return
		viewModel.deepLinker.open(uri.host, uri.path, viewModel.appStartUseCase.execute())
		// Clearing the data marks the link as handled: onResumeFragments runs this again on the
		// activity's intent at every resume, and it then returns at the null check.
		intent.data = null
	}
	
	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		// Creates and destroys a WebView once on API 23 and lower before the rest of the setup
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
			WebView(this).destroy()
		}
		
		themeHandler.attach(this)
		themeManager.register(this)
		themeResolver.show(this, null)
		themeBinder.attach(this)
		observer.show(this)
		themeSetup.attach(this)
		themeConfig.setListener(resources.configuration.getUiMode())
		
		// The bitmap stays in the registry after it is shown here; only
		// ThemeChangeSnapshotActivity.onDestroy sets it to null.
		ListenerRegistry.listener.screenshot?.let { bitmap ->
			val view = findViewById<ImageView>(R.id.image_screen_before_theme_change)
			view.setImageBitmap(bitmap)
			view.visibility = View.VISIBLE
		}
		
		// The callback gets this activity both directly and through a WeakReference.
		registrationId = eventBus.register(
			"com.epignosishq.action.THEME_CHANGE_TRIGGERED",
			ActivityUiCallback(this, WeakReference(this))
		)
		
		val rootView = findViewById<View>(android.R.id.content).rootView
		InsetsListeners.set(
			rootView,
			ActivityRefresher(rootView, WeakReference(this))
		)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		val id = registrationId ?: return
		eventBus.unregister(id)
		this.disposables.dispose()
	}
	
	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		intent?.let { handleDeepLink(it) }
	}
	
	override fun onPause() {
		// Detached before super.onPause, so navigation issued from here on waits for the next
		// attach in onResumeFragments.
		featureRouter.detach()
		super.onPause()
		val overlay = viewModel.state.overlay
		if (overlay != null) {
			// The overlay leaves the window but stays in viewModel.state, so onResumeFragments can
			// add it back.
			overlay.removeFromParent()
		}
		disposables.clear()
	}
	
	override fun recreate() {
		// The router lets go of this activity at once, as onPause does, so that navigation sent
		// before the new activity attaches (the tabs SessionViewModel shows on a completed switch)
		// waits for that one: applied here, it built screens that the new activity restores
		// without what their factories set (the notice naming the account).
		featureRouter.detach()
		super.recreate()
	}
	
	override fun onResumeFragments() {
		super.onResumeFragments()
		featureRouter.attach(this, R.id.main_container)
		// Reading the lazy delegate creates the view model if it does not exist yet.
		viewModel // Trigger initialization
		intent?.let { handleDeepLink(it) }
		val overlay = viewModel.state.overlay
		if (overlay != null) {
			val contentView = findViewById<ViewGroup>(android.R.id.content).rootView
			if (contentView != null) {
				// A view that still has a parent cannot be added to another one, so it is detached
				// first.
				overlay.removeFromParent()
				(window.decorView as ViewGroup).addView(
					overlay,
					FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT
					)
				)
				applyStatusBarMode(true, contentView)
			}
		}
		// Each stage is shared through a replay that keeps only the latest value
		val delayedStart = ObservableJust(Unit).take(5)
		// ObservableJust emits a single Unit and completes, so take(5) passes that one item and
		// the handler below runs once per resume.
		val sharedStart = delayedStart.replay(1).refCount()
		val resumeHandler = PendingSignOutHandler(viewModel)
		val resumed = sharedStart.map { resumeHandler(it) }
		val sharedResumed = resumed.replay(1).refCount()
		val signedOut = SharedStreamFactory.from(viewModel.signedOutEventReceivedSubject)
		// The empty consumers only make the chain run; errors go to the default error consumer.
		disposables.add(
			sharedResumed.subscribe(
				Functions.emptyConsumer(),
				Functions.ERROR_CONSUMER,
				Functions.EMPTY_ACTION
			),
		)
		// Sign-out events reach MainActivityResumeHandler only while resumed, since onPause clears
		// this subscription.
		disposables.add(
			signedOut.subscribe(MainActivityResumeHandler(this)),
		)
	}
	
	/**
	 * With true, the content is laid out behind the system decor and the controller hides the
	 * given inset types and sets the behaviour; false undoes the fitting and shows the same types
	 * again.
	 */
	fun applyStatusBarMode(lightStatusBar: Boolean, rootView: View) {
		if (lightStatusBar) {
			WindowFitting.setDecorFits(window, false)
			val windowInsetsController = InsetsController(window, rootView)
			windowInsetsController.impl.hide(7)
			windowInsetsController.impl.setBehavior(2)
		} else {
			WindowFitting.setDecorFits(window, true)
			InsetsController(window, rootView).impl.show(7)
		}
	}
	
	/**
	 * The window is touched only when the flag's state differs from the request. For example, if
	 * the flag is already set, enable=true returns and enable=false clears it. With no attributes,
	 * the flags count as 0.
	 */
	fun setWindowFlag(flag: Int, enable: Boolean) {
		val win = window
		val winParams = win?.attributes
		if (((winParams?.flags ?: 0) and flag) != 0) {
			if (enable) return
			window?.clearFlags(flag)
		} else {
			if (!enable) return
			window?.addFlags(flag)
		}
	}
	
	/**
	 * At most one overlay is kept: a second call with a view while one exists returns. Any call
	 * with a null view or enable=false removes the stored overlay, clears it and restores normal
	 * fitting.
	 */
	fun showOverlay(view: View?, enable: Boolean) {
		val contentView = findViewById<ViewGroup>(android.R.id.content).rootView
		if (view != null && enable) {
			if (viewModel.state.overlay != null) return
			val transparentOverlay = FrameLayout(this).apply {
				setBackgroundColor(Color.TRANSPARENT)
				addView(
					view,
					FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT
					)
				)
			}
			(window.decorView as ViewGroup).addView(
				transparentOverlay,
				FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				)
			)
			viewModel.state.overlay = transparentOverlay
			applyStatusBarMode(true, contentView)
		} else {
			viewModel.state.overlay?.removeFromParent()
			viewModel.state.overlay = null
			applyStatusBarMode(false, contentView)
		}
	}
	
	companion object {
		const val ZERO_FLAG = 0
	}
}
