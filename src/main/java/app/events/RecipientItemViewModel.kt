/*
 * Turns a RecipientSource into a flat list of rows for the recipients picker and holds each row's
 * display data. createItems emits optional system entries, then, for each non-empty list, a header
 * row with a negative id followed by the wrapped recipients. The secondary constructor does the
 * wrapping. Identity rests on stableId, which equals and hashCode both use. The name of a header
 * or system row is only filled in once resolveName is called with a Context.
 */
package app.events

import android.content.Context
import com.ixnolor.android.application.R
import recipients.Recipient
import recipients.RecipientSource
import recipients.RecipientType
import java.util.UUID

class RecipientItemViewModel(
    id: Int,
    name: String,
    avatar: String?,
    type: RecipientType,
    items: Int = 0
) {
    /**
     * Known types get a readable key, such as "user-42" for type user and id 42. Unknown rows,
     * which are the section headers, get a fresh random UUID, so two header instances don't share
     * a key.
     */
    var key = when(type != RecipientType.unknown) {
        true -> "${type.name}-$id"
        else -> UUID.randomUUID().toString()
    }
    var id = id; private set
    var name = name; private set
    var avatarUrl = avatar; private set
    var type = type; private set
    val itemCount = items

    /**
     * Fallback drawable for each type; unknown has none and uses 0.
     */
    var avatarRes = when(type) {
        RecipientType.unknown -> 0
        RecipientType.course -> R.drawable.ic_messages_avatar_course
        RecipientType.user -> R.drawable.ic_messages_avatar_user
        RecipientType.group -> R.drawable.ic_messages_avatar_group
        RecipientType.branch -> R.drawable.ic_messages_avatar_branch
        RecipientType.all_users -> R.drawable.ic_messages_avatar_all_users
        RecipientType.system_admins -> R.drawable.ic_messages_avatar_admins
    }

    /**
     * Copied from key once, while the primary constructor runs, so a later reassignment of key, as
     * in the secondary constructor body, does not change it.
     */
    var stableId = key

    // How the avatar is shown: none, loaded from the url, or the type's drawable when there is no url
    var avatarKind = when(type) {
        // These types show no avatar, even when a url is given.
        RecipientType.unknown, RecipientType.all_users, RecipientType.system_admins -> AVATAR_NONE
        RecipientType.course, RecipientType.user, RecipientType.group, RecipientType.branch ->
            if (avatar.isNullOrEmpty()) AVATAR_DRAWABLE else AVATAR_URL
    }

    /**
     * Rows are equal when their stableIds match, so rows with the same type and id compare equal
     * even if their names differ.
     */
    override fun equals(other: Any?) =
        when(other !is RecipientItemViewModel) {
            true -> false
            else -> stableId == other.stableId
        }

    override fun hashCode(): Int {
        return stableId.hashCode()
    }

    override fun toString() = "RecipientItemViewModel(" +
        "id=$id, " +
        "name=$name, " +
        "avatar=$avatarUrl, " +
        "type=$type, " +
        "items=$itemCount)"

    /**
     * Replaces name from string resources for ids -1 to -6. Headers append their count, so a users
     * header built from 3 users reads as its title plus " (3)". The text is recomputed from id on
     * every call, so calling this again does not stack counts. Other ids keep their name
     * unchanged.
     */
    fun resolveName(ctx: Context) {
        // Negative ids mark section headers and system recipients
        name = when(id) {
            -6 -> ctx.getString(R.string.message_recipients_branches) + " ($itemCount)"
            -5 -> ctx.getString(R.string.message_recipients_groups) + " ($itemCount)"
            -4 -> ctx.getString(R.string.message_recipients_courses) + " ($itemCount)"
            -3 -> ctx.getString(R.string.message_recipients_users) + " ($itemCount)"
            -2 -> ctx.getString(R.string.message_recipients_system_admins)
            -1 -> ctx.getString(R.string.message_recipients_all_users)
            else -> name
        }
    }

    companion object {
        const val AVATAR_NONE = 1
        const val AVATAR_URL = 2
        const val AVATAR_DRAWABLE = 3

        /**
         * Rows come in a fixed order: all users, system admins, then users, courses, groups and
         * branches. Each of the last four lists is preceded by a header carrying the list size
         * when the list is non-empty. A null list adds nothing, and an empty one adds neither a
         * header nor rows.
         */
        fun createItems(src: RecipientSource): List<RecipientItemViewModel> =
            mutableListOf<RecipientItemViewModel>().apply {
                if (true == src.allUsers) {
                    // 0 - Show "all users" entry if this is allowed
                    add(RecipientItemViewModel(-1, "",
                        null, RecipientType.all_users))
                }

                if (true == src.systemAdmins) {
                    // 1 - Show "system admins" entry if this is allowed
                    add(RecipientItemViewModel(-2, "",
                        null, RecipientType.system_admins))
                }

                src.users?.let { items ->
                    // 2 - Show user list
                    if(items.isNotEmpty() == true) {
                        add(RecipientItemViewModel(-3,
                            "", null, RecipientType.unknown, items.size))
                    }

                    // Sets the type on the source Recipient itself before wrapping, so the objects
                    // inside src are changed and the secondary constructor sees the forced type.
                    val toItem = { item: Recipient->
                        item.type = RecipientType.user
                            RecipientItemViewModel(item)
                    }
                    addAll(items.map { toItem(it) })
                }

                src.courses?.let { items ->
                    // 3 - Show courses list
                    if(items.isNotEmpty() == true) {
                        add(RecipientItemViewModel(-4,
                            "", null, RecipientType.unknown, items.size))
                    }

                    val toItem = { item: Recipient->
                        item.type = RecipientType.course
                            RecipientItemViewModel(item)}
                    addAll(items.map { toItem(it) })
                }

                src.groups?.let { items ->
                    // 4 - Show user groups
                    if(items?.isNotEmpty() == true) {
                        add(RecipientItemViewModel(-5,
                            "", null, RecipientType.unknown, items.size))
                    }

                    val toItem = { item: Recipient->
                        item.type = RecipientType.group
                            RecipientItemViewModel(item)}
                    addAll(items.map { toItem(it) })
                }

                src.branches?.let { items ->
                    // 5 - Show branches list
                    if(items?.isNotEmpty() == true) {
                        add(RecipientItemViewModel(-6, "",
                            null, RecipientType.unknown, items.size))
                    }

                    val toItem = { item: Recipient->
                        item.type = RecipientType.branch
                            RecipientItemViewModel(item)}
                    addAll(items.map { toItem(it) })
                }
            }
    }

    /**
     * A missing id becomes 0 and a missing type becomes unknown. Users are named by fullName,
     * other known types by getName(), and unknown rows by an empty string.
     */
    constructor(recipient: Recipient) : this(
        recipient.getId() ?: 0,
        when(val type = recipient.type ?: RecipientType.unknown) {
            RecipientType.unknown -> ""
            RecipientType.user -> recipient.fullName ?: ""
            else -> recipient.getName() ?: ""
        },
        recipient.avatar,
        recipient.type ?: RecipientType.unknown)
    {
        // Recomputes key, now requiring both a non-null id and a non-null type. For example, a
        // recipient with type user and no id gets a random UUID here instead of "user-0".
        key = when(recipient.getId() != null && recipient.type != null &&
            recipient.type != RecipientType.unknown)
        {
            true -> "${recipient.type?.name}-${recipient.getId()}"
            else -> UUID.randomUUID().toString()
        }
    }
}
