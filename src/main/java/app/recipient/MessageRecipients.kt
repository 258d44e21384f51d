package app.recipient

/** The recipients of a received message. */
typealias MessageRecipients = app.content.MessageRecipients
