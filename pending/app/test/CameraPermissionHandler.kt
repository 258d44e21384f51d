package app.test

import helpers.CameraOptions
import media.AttachmentCategory

class CameraPermissionHandler(
    val fragment: UnitTestBeginEndFragment
) : (Boolean) -> Unit {
    /**
     * When granted, takes a front-camera photo as test evidence; otherwise defers to
     * onCameraPermissionDenied.
     */
    override fun invoke(granted: Boolean) {
        if (granted)
            fragment.viewModel.cameraAttachmentHelper.takePhoto(
                CameraOptions.Facing.FRONT,
                AttachmentCategory.testevidence
            )
        else
            fragment.onCameraPermissionDenied()
    }
}
