/*
 * Builds Handlers for a Looper, asynchronous ones when asked, and when first loaded tries to
 * create a main-looper dispatcher.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {
	@Volatile
	private var choreographer: Choreographer? = null

	init {
		// main-thread dispatcher; creation failures are ignored
		runCatching {
			HandlerContext(Looper.getMainLooper().createHandler(true), null, false)
		}.getOrNull()
	}

	fun Looper.createHandler(async : Boolean): Handler {
		if (async){
			// API 28 and up offers the static createAsync factory, which is called here through
			// reflection.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
			val constructor = try {
				// Older versions use the hidden constructor whose boolean marks the handler async;
				// if that constructor is absent, a plain handler is returned instead.
				Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
			} catch (e: NoSuchMethodException) {
				return Handler(this)
			}
			return constructor.newInstance(this, null, true)
		}
		return Handler(this)
	}
}
