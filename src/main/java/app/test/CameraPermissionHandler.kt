package app.test

import app.activity.ActivityKind as AttachmentCategory
import app.ui.common.FileChooser

class CameraPermissionHandler(
    val fragment: UnitTestBeginEndFragment
) : (Boolean) -> Unit {
    /**
     * When granted, takes a front-camera photo as test evidence; otherwise defers to
     * updateSnapshotPermissions.
     */
    override fun invoke(granted: Boolean) {
        if (granted)
            fragment.unitState.cameraAttachmentHelper.takePhoto(
                FileChooser.CameraFacing.FRONT,
                AttachmentCategory.testevidence
            )
        else
            fragment.updateSnapshotPermissions()
    }
}
