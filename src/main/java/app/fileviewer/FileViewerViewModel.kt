package app.fileviewer

import io.reactivex.rxjava3.subjects.PublishSubject
import com.ixnolor.android.core.platform.util.EventBus
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.UUID
import ui.bindings.TaskViewModel

class FileViewerViewModel(val eventBus: EventBus): TaskViewModel() {
	val writePermissionResult = PublishSubject.create<Boolean>()
	/**
	 * The random suffix gives each view model its own event-bus key.
	 */
	val requestKey = "UnifiedFileViewerWritePermissionsRequest" + UUID.randomUUID()
	val state = State()
	var subscriptionId: UUID? = null
	
	init {
		// The weak reference lets the view model be collected despite the bus callback.
		val self = WeakReference(this)
		// Forwards the first value of the result map as a boolean permission result
		this.subscriptionId = eventBus.register(requestKey) { sourceData ->
			self.get()?.writePermissionResult?.onNext((sourceData?.values?.firstOrNull() as String?).toBoolean())
		}
	}
	
	override fun onCleared() {
		disposables.dispose()
		// Unregistering the key stops later results reaching this cleared instance.
		subscriptionId?.let(eventBus::unregister)
	}
	
	data class FileDetails(val url: String, val name: String) {
		companion object {
			@Suppress("NAME_SHADOWING")
			
			// A blank name falls back to the last path segment of the decoded URL; any query part is dropped
			@JvmStatic
			fun create(url: String?, name: String?): FileDetails? {
				if (url == null) return null
				var name = name ?: return null
				if (name.isBlank()) {
					// For example, ".../a/report%20v2.pdf?x=1" with a blank name gives "report
					// v2.pdf". A URL ending in a slash gives an empty name.
					name = URLDecoder.decode(url, "UTF-8")
						.takeLastWhile { it != '/' }
				}
				return FileDetails(url, name.takeWhile { it != '?' })
			}
		}
	}
	
	data class State(
		var fileDetails: FileDetails? = null,
		var didEncounterError: Boolean = false,
		var isFirstAppearance: Boolean = true,
		var awaitingWritePermissionResult: Boolean = false,
		var wasDownloaded: Boolean = false
	)
}
