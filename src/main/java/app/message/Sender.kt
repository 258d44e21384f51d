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

    // The JSON sender's own keys: full_name, login, email and avatar. By default they read the
    // members above; a sender without a login has none.
    val fullName: String? get() = name
    val login: String? get() = null
    val email: String? get() = email2
    val avatar: String? get() = avatarUrl
}
