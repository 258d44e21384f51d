/*
 * Read-only user profile fields, each of them nullable, so callers must handle absent names,
 * contact details, role flags, group and branch.
 */
package userdata

interface UserRecord {
    val username: String?
    val email: String?
    val isEnrolled: Boolean?
    val isAdmin: Boolean?
    val language: String?
    val timezone: String?
    val level: Int?
    val phone: String?
    val firstName: String?
    val lastName: String?
    val avatarUrl: String?
    val userId: Int?
    val group: String?
    val branch: String?
    val isSuspended: Boolean?
}
