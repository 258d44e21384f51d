package app.toolbar.attachment

import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment

// Refreshes the toolbar's UI on every emission.
internal class ToolbarAttachmentRefreshAction(private val toolbar: ToolbarAttachment) :
    Function1<Unit, Unit> {
    /**
     * The emitted value carries no data; only the emission matters.
     */
    override fun invoke(event: Unit) {
        toolbar.refreshUi()
    }
}
