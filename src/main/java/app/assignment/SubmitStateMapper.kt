/*
 * Pairs a camera permission result with the media type the state recorded as requested, giving the
 * response read by the permission result handler.
 */
package app.assignment

import kotlin.jvm.internal.Lambda

class SubmitStateMapper(
    private val owner: AssignmentContentViewModel
) : Lambda<Any>(1), Function1<Boolean, Any> {

    override fun invoke(value: Boolean): Any {
        val state = this.owner.state
        return AssignmentContentViewModel.CameraPermissionResponse(state.cameraRequestedMediaType, value)
    }
}
