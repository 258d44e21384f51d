/*
 * Shows the screenshot held by ListenerRegistry, with orientation locked, while MainActivity's
 * night mode is switched. On resume it installs a registry callback that finishes this activity
 * without animation 200 ms after it is invoked, then applies the current theme's night mode to
 * MainActivity. onDestroy clears both the callback and the screenshot.
 */
package com.ixnolor.android.core.application.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import ui.bindings.RotationActivity
import com.ixnolor.android.application.R
import filebrowser.ViewState
import java.lang.ref.WeakReference
import listeners.ListenerRegistry
import org.koin.android.ext.android.inject

class ThemeChangeSnapshotActivity : RotationActivity(R.layout.activity_theme_change_snapshot) {
	
	private val snapshotResolver: ViewState by inject()
	
	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		setOrientationLocked(true)
		val screenshot = ListenerRegistry.listener.screenshot ?: return
		val imageView = findViewById<ImageView>(R.id.image_last_state)
		imageView?.setImageBitmap(screenshot) ?: return
	}
	
	override fun onDestroy() {
		super.onDestroy()
		val listenerInstance = ListenerRegistry.listener
		listenerInstance.activityCallback = null
		listenerInstance.screenshot = null
	}
	
	override fun onResume() {
		super.onResume()
		// Nothing is switched when the registry's activity is not a MainActivity.
		val mainActivity = ListenerRegistry.listener.activity as? MainActivity ?: return
		// The posted runnable holds only this weak reference, so once this activity is gone get()
		// is null and nothing runs.
		val currentActivity = WeakReference(this@ThemeChangeSnapshotActivity)
		ListenerRegistry.listener.activityCallback = { activity ->
			Handler(Looper.getMainLooper()).postDelayed({
				currentActivity.get()?.run {
					finish()
					overridePendingTransition(ZERO_FLAG, ZERO_FLAG)
				}
			}, 200)
			Unit
		}
		// The callback is set before this call, so it is in place when the night mode changes.
		mainActivity.delegate.setLocalNightMode(
			snapshotResolver.currentTheme().nightMode()
		)
		overridePendingTransition(ZERO_FLAG, R.anim.fade_out_instant)
	}
	
	companion object {
		const val ZERO_FLAG = 0
	}
}
