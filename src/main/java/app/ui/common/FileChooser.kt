package app.ui.common

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

/**
 * Camera capture, document picking and runtime permissions for the attached activity. Results are
 * posted on the event bus under the event key each call is given.
 */
interface FileChooser {

    enum class MediaType { PHOTO, VIDEO }

    enum class CameraFacing { FRONT, REAR }

    fun attachActivity(activity: AppCompatActivity)

    fun startCapture(event: String, mediaType: MediaType, uri: Uri?, cameraFacing: CameraFacing)

    fun openAppSettings()

    fun shouldShowRationale(permission: String): Boolean

    fun requestPermission(event: String, permission: String)

    fun pickDocument(event: String, vararg mimeTypes: String)

    fun hasPermission(permission: String): Boolean

    // The names the screens call.

    fun register(activity: AppCompatActivity) = attachActivity(activity)

    fun isPermissionGranted(permission: String) = hasPermission(permission)

    fun canRequestPermission(permission: String) = shouldShowRationale(permission)

    fun openChooser(event: String, vararg mimeTypes: String) = pickDocument(event, *mimeTypes)

    fun chooseFile(event: String, vararg mimeTypes: String) = pickDocument(event, *mimeTypes)
}
