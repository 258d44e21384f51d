/*
 * Exposes UploadFactory.isUploading as a property reference tied to one uploader.
 */
package app.toolbar.attachment

import attachments.UploadFactory
import kotlin.jvm.internal.PropertyReference0Impl

// Bound reference to the uploader's isUploading property.
internal class IsUploadingProperty(container: Any?) : PropertyReference0Impl(
    container, UploadFactory::class.java, "isUploading", "isUploading()Z", 0
) {
    /**
     * Reads the live flag on every call; the receiver must be an UploadFactory.
     */
    override fun get(): Any? = (boundReceiver as UploadFactory).isUploading
}
