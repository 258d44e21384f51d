package app.recipients.select

/** The recipients screen (RecipientsFactory) is the recipient picker of the compose screen. */
typealias RecipientsFragment = app.recipients.SelectRecipientsFragment
