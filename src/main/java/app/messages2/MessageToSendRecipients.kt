/*
 * A MessageRecipients value holding recipient id lists as nullable strings and the everyone and
 * admin choices as nullable booleans.
 */
package app.messages2

import app.message.MessageRecipients

/**
 * The secondary constructor maps by name, not by position: positions go to instructor_course_ids,
 * recipients to members_course_ids, and copy to system_admins.
 */
data class MessageToSendRecipients(
    override var instructor_course_ids: String?,
    override var members_course_ids: String?,
    override var branch_ids: String?,
    override var group_ids: String?,
    override var user_ids: String?,
    override var all_users: Boolean?,
    override var system_admins: Boolean?
) : MessageRecipients {
    /** The names the reply screen uses: course ids (members, instructors), groups, users, branches, everyone, admins. */
    constructor(recipients: String, groups: String, users: String, branches: String, positions: String, everyone: Boolean, copy: Boolean) :
        this(instructor_course_ids = positions, members_course_ids = recipients, branch_ids = branches, group_ids = groups,
            user_ids = users, all_users = everyone, system_admins = copy)
}
