package app.message

/** A message ready to be sent (a new one or a reply); MessageToSend is the one kind there is. */
interface Draft

/** The name the request side uses. */
typealias MessageRequest = Draft

/** The name MessageRepositoryAdapter uses. */
typealias MessageDraft = Draft
