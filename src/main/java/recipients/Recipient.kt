package recipients

/**
 * A user, course, group or branch that a message can be sent to. The recipient list sets type on
 * each source item from the list it came in.
 */
interface Recipient {
    fun getId(): Int?
    fun getName(): String?
    /** The name shown for a user recipient; other types show getName. */
    val fullName: String?
    val avatar: String?
    var type: RecipientType?
}
