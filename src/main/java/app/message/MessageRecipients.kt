package app.message

/**
 * Whom a message is sent to: comma-separated id lists and the two whole-audience flags. Every
 * field may be null.
 */
interface MessageRecipients {
    var instructor_course_ids: String?
    var members_course_ids: String?
    var branch_ids: String?
    var group_ids: String?
    var user_ids: String?
    var all_users: Boolean?
    var system_admins: Boolean?
}
