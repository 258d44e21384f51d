package app.html

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat.checkSelfPermission
import app.ui.common.FileChooser
import app.ui.common.FileChooser.CameraFacing
import app.ui.common.FileChooser.MediaType
import com.ixnolor.android.core.platform.util.EventBus
import java.lang.ref.WeakReference

/**
 * This class manages the capture of media (photos and videos) from the camera,
 * document picking and runtime permission requests.
 *
 * @property eventBus The event bus to dispatch events to.
 */
class MediaCaptureController(private val eventBus: EventBus) : FileChooser {
    /**
     * Result delivered to the capture handler. Video carries the camera's optional thumbnail.
     */
    sealed class MediaResult(open val success: Boolean) {
        data class Photo(override val success: Boolean) : MediaResult(success)

        data class Video(override val success: Boolean, val thumbnail: Bitmap?) :
            MediaResult(success)
    }

    private var documentLauncher: ActivityResultLauncher<Array<String>>? = null
    private var captureLauncher: ActivityResultLauncher<Uri>? = null
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Each request kind keeps one pending event, so a new request replaces the event of an
     * unfinished one.
     */
    private var pendingDocumentEvent: String = ""
    private var pendingCaptureEvent: String = ""
    private var pendingPermissionEvent: String = ""

    private val captureContract = CaptureContract()
    /**
     * Held weakly so the controller does not keep the activity alive. Methods that need it do
     * nothing or return false once it is gone.
     */
    private var activityRef = WeakReference<AppCompatActivity>(null)
    /**
     * Permissions that have already been requested.
     *
     * Used to tell a first request apart from a later one when deciding
     * whether a rationale should be shown.
     */
    private val deniedPermissions = mutableListOf<String>()

    /**
     * This class is used to capture media from the camera.
     *
     * @property mediaType The type of media to capture.
     * @property cameraFacing The camera facing to use.
     */
    class CaptureContract : ActivityResultContract<Uri, MediaResult>() {
        // Both fields are read when the intent is built and when the result is parsed. They must
        // not change between launch and result.
        var mediaType: MediaType = MediaType.PHOTO
        var cameraFacing: CameraFacing = CameraFacing.REAR

        override fun createIntent(context: Context, input: Uri): Intent {
            val intent = when (mediaType) {
                MediaType.PHOTO -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                MediaType.VIDEO -> Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, input)

            when (mediaType) {
                MediaType.PHOTO -> {
                    // Needs to run on Huawei specific mobiles.
                    intent.putExtra(
                        "default_mode",
                        "com.huawei.camera2.mode.photo.PhotoMode"
                    )
                }

                MediaType.VIDEO -> {
                    // Quality 0 requests the low-quality setting.
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
                }

                else -> Unit
            }

            when (cameraFacing) {
                CameraFacing.FRONT -> {
                    // Several front-camera extras are set together. Camera apps ignore the ones
                    // they do not read.
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                    intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                    intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                    intent.putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true)
                    intent.putExtra("camerafacing", "front")
                    intent.putExtra("previous_mode", "front")
                    intent.putExtra("default_camera", "1")
                }

                else -> Unit
            }

            return intent
        }

        // Always null, so every request launches the camera.
        override fun getSynchronousResult(
            context: Context,
            input: Uri
        ): SynchronousResult<MediaResult>? {
            return null
        }

        override fun parseResult(resultCode: Int, intent: Intent?): MediaResult {
            val success = resultCode == Activity.RESULT_OK
            return when (mediaType) {
                MediaType.PHOTO -> MediaResult.Photo(success)
                MediaType.VIDEO -> {
                    // The "data" thumbnail is optional. Anything other than a Bitmap becomes null.
                    if (intent != null && success) {
                        val thumbnail =
                            intent.getParcelableExtra<Parcelable>("data") as? Bitmap
                        MediaResult.Video(success, thumbnail)
                    } else {
                        MediaResult.Video(success, null)
                    }
                }
            }
        }
    }

    /**
     * Starts capturing media.
     *
     * @param event The event to dispatch the result to.
     * @param mediaType The type of media to capture.
     * @param uri The URI to save the captured media to.
     * @param cameraFacing The camera facing to use.
     */
    override fun startCapture(
        event: String,
        mediaType: MediaType,
        uri: Uri?,
        cameraFacing: CameraFacing
    ) {
        pendingCaptureEvent = event
        captureContract.mediaType = mediaType
        captureContract.cameraFacing = cameraFacing

        // Only FRONT and REAR launch. Any other facing value does nothing.
        when (cameraFacing) {
            CameraFacing.FRONT, CameraFacing.REAR -> {
                // Does nothing until attachActivity has registered the launcher.
                captureLauncher?.launch(uri)
            }

            else -> Unit
        }
    }

    /**
     * Opens the app settings.
     *
     * This is used to allow the user to grant permissions to the app.
     */
    override fun openAppSettings() {
        val activity = activityRef.get() ?: return

        val intent = Intent().apply {
            action = ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }

    /**
     * Returns true if the user should be shown a rationale for why a permission is needed.
     *
     * This is used to determine if the user has already denied a permission and therefore
     * should be shown a rationale for why the permission is needed.
     *
     * @param permission The permission to check.
     * @return True if the user should be shown a rationale, false otherwise.
     */
    override fun shouldShowRationale(permission: String): Boolean {
        val activity = activityRef.get() ?: return false
        // Before runtime permissions, this always returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Also true for a permission never passed to requestPermission, so the first request
            // counts as needing a rationale.
            activity.shouldShowRequestPermissionRationale(permission) ||
                !deniedPermissions.contains(permission)
        } else true
    }

    /**
     * Requests the given runtime permission.
     *
     * @param event The event to dispatch the result to.
     * @param permission The permission to request.
     */
    override fun requestPermission(event: String, permission: String) {
        pendingPermissionEvent = event
        permissionLauncher?.launch(permission)
        // Recorded after launching, whatever the user answers.
        deniedPermissions.add(permission)
    }

    override fun pickDocument(event: String, vararg mimeTypes: String) {
        pendingDocumentEvent = event
        // The vararg parameter is passed to the launcher as an Array<String>.
        @Suppress("UNCHECKED_CAST")
        documentLauncher?.launch(mimeTypes as Array<String>)
    }

    /**
     * Attaches the activity to the controller.
     *
     * @param activity The activity to attach.
     */
    override fun attachActivity(activity: AppCompatActivity) {
        // registerForActivityResult must run before the activity is started, so this has to be
        // called during creation.
        activityRef = WeakReference(activity)

        documentLauncher = (activity.registerForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments(),
            { uris -> eventBus.broadcast(pendingDocumentEvent, mapOf("uri" to (uris.firstOrNull()?.toString() ?: ""))) }
        ))

        captureLauncher = activity.registerForActivityResult(
            captureContract,
            { result -> eventBus.broadcast(pendingCaptureEvent, mapOf("success" to result.success.toString())) }
        )

        permissionLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                { granted -> eventBus.broadcast(pendingPermissionEvent, mapOf("granted" to granted.toString())) }
            )
    }

    /**
     * Returns true if the user has granted the given permission.
     *
     * @param permission The permission to check.
     * @return True if the user has granted the permission, false otherwise.
     */
    override fun hasPermission(permission: String): Boolean {
        // Camera permission is always reported as granted, even without an activity.
        if (permission == Manifest.permission.CAMERA) {
            return true
        }
        val activity = activityRef.get() ?: return false
        return checkSelfPermission(activity, permission) ==
            PackageManager.PERMISSION_GRANTED
    }
}
