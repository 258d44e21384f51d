/*
 * Refreshes the fragment's snapshot preview for each attached file; the file itself is not used.
 */
package app.test

import attachments.AttachedFileInfo as Attachment

class AttachmentHandler(
    val fragment: UnitTestBeginEndFragment
) : (Attachment) -> Unit {
    override fun invoke(attachment: Attachment) {
        fragment.updateSnapshotPreview()
    }
}
