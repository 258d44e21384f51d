package app.message

/**
 * Contact details of a message sender; every field except id may be null.
 */
interface Sender {
    val email2: String?
    val avatarUrl: String?
    val id: Int
    val name: String?
    val phone: String?
}
