package recipients

/**
 * The kind of a message recipient. The ordinals are used as list view types, and unknown marks
 * an entry that is no real recipient (a section header).
 */
enum class RecipientType {
    unknown,
    course,
    user,
    group,
    branch,
    all_users,
    system_admins
}
