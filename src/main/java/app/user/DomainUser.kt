package app.user

/** A user of the domain as the domain users list and the profile screen show it. */
interface DomainUser {
    val id: Int
    /** Null when the user has no name to show; the profile then shows its own title. */
    val displayName: String?
}
