/*
 * Lets buttonAttach be read through a Kotlin property reference tied to one binding instance.
 */
package app.toolbar.attachment

import kotlin.jvm.internal.PropertyReference0Impl
import com.ixnolor.android.application.databinding.ToolbarAttachmentBinding as ScormExtraDbRealmProxy

// Bound reference to the binding's buttonAttach property.
internal class ButtonAttachProperty(container: Any?) : PropertyReference0Impl(
    container, ScormExtraDbRealmProxy::class.java, "buttonAttach",
    "getButtonAttach()Landroid/widget/ImageButton;", 0
) {
    /**
     * The receiver must be a ToolbarAttachmentBinding, or the cast throws ClassCastException.
     */
    override fun get(): Any? = (boundReceiver as ScormExtraDbRealmProxy).buttonAttach
}
