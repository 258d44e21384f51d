package app.messages2

import app.message.MessageRecipients

/**
 * Recipient selection with id lists held as strings; every field is nullable.
 */
data class MessageToSendRecipients(
    override var instructor_course_ids: String?,
    override var members_course_ids: String?,
    override var branch_ids: String?,
    override var group_ids: String?,
    override var user_ids: String?,
    override var all_users: Boolean?,
    override var system_admins: Boolean?
) : MessageRecipients
