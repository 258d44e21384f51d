/*
 * Editable state of a message being composed, with at most one attachment and a changeable
 * recipient list.
 */
package app.messages2

import attachments.AttachedFileInfo
import app.events.RecipientItemViewModel

data class MessageDraft(
    var title: String,
    var body: String,
    var attachmentInfo: AttachedFileInfo?,
    var recipients: MutableList<RecipientItemViewModel>
)
