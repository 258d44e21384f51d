/*
 * Reacts to a camera permission result for a weakly held fragment: a grant reruns the photo or
 * video action of that media type, a denial shows the permission notice.
 */
package app.assignment

import app.ui.common.FileChooser
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class RecordingEventHandler(
    private val fragmentRef: WeakReference<AssignmentFragment>
) : Lambda<Unit>(1), Function1<AssignmentContentViewModel.CameraPermissionResponse, Unit> {

    override fun invoke(value: AssignmentContentViewModel.CameraPermissionResponse) {
        val fragment = this.fragmentRef.get()
        // A fragment that has already been collected is skipped silently, and media types other
        // than photo and video are ignored.
        if (fragment != null) {
            when (value.type) {
                FileChooser.MediaType.PHOTO -> if (value.granted) fragment.onPhotoButtonClick() else fragment.showPermissionsDenied()
                FileChooser.MediaType.VIDEO -> if (value.granted) fragment.onVideoButtonClick() else fragment.showPermissionsDenied()
                else -> {}
            }
        }
    }

}
