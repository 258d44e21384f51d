/*
 * Pairs a message's text with the list of files attached to it.
 */
package app.messages2

import attachments.AttachedFileInfo

data class MessageBody(
    var text: String,
    var attachments: List<AttachedFileInfo>
)
