package recipients

/**
 * The recipients a user may message: the all-users and system-admins entries when allowed, and
 * the user, course, group and branch lists (null when the list is not offered).
 */
interface RecipientSource {
    val allUsers: Boolean?
    val systemAdmins: Boolean?
    val users: List<Recipient>?
    val courses: List<Recipient>?
    val groups: List<Recipient>?
    val branches: List<Recipient>?
}
