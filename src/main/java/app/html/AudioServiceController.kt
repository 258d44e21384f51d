/*
 * Plays audio through AudioAndroidService, reaching it through a bound ServiceBinder that is held
 * only through a weak reference. If a binder is already connected, play forwards the request to
 * it. Otherwise play starts the service in the foreground with the track and its extras, then
 * binds to it. The connection callback stores the binder, and later calls use it. Until binding
 * completes, the queries return false, 0 or null. stop unbinds and clears the reference.
 */
package app.html

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.ui.common.MediaRecorder2
import com.ixnolor.android.core.application.util.impl.AudioAndroidService
import com.ixnolor.android.core.application.util.impl.AudioAndroidService.ServiceBinder
import java.lang.ref.WeakReference

class AudioServiceController(val context: Context) : MediaRecorder2 {
    private fun getService(): ServiceBinder? = serviceRef.get()

    override fun isPlaying(): Boolean = getService()?.player?.isPlaying() == true

    override fun getPosition(): Long = getService()?.player?.getCurrentPosition() ?: 0L

    private var serviceRef = WeakReference<ServiceBinder?>(null)

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // A binder that is not a ServiceBinder is stored as null, so later calls behave as if
            // no service were connected.
            serviceRef = WeakReference(binder as? ServiceBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceRef = WeakReference(null)
        }
    }

    override fun play(track: Uri, startPosition: Long, titleText: CharSequence?, imageUrl: String?) {
        val service = getService()
        if (service != null) {
            service.play(track, startPosition, titleText, imageUrl)
            return
        }

        // This runs only while no binder is connected; the service gets the start position, title
        // and image through extras, and the track as the intent data.
        val intent = Intent(context, AudioAndroidService::class.java)
        intent.putExtra("POSITION", startPosition)
        intent.putExtra("TITLE", titleText)
        intent.putExtra("IMAGE", imageUrl)
        intent.data = track
        ContextCompat.startForegroundService(context, intent)
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun getCurrentTrack(): Uri? = getService()?.uri

    override fun stop() {
        if (getService() != null) {
            context.unbindService(connection)
            // This runs after unbinding and still uses the reference held here; the reference is
            // cleared only on the next line.
            getService()?.stopPlayback(true)
        }
        serviceRef = WeakReference(null)
    }
}
