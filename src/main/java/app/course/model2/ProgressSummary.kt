package app.course.model2

/**
 * All fields are nullable, and this type enforces no relation between done and total.
 */
interface ProgressSummary {
    val total: Int?
    val done: Int?
    val label: String?
    val groupId: Int?
    // A topic to send: its title, body, visibility, audience and attachment.
    val title: String? get() = null
    val description: String? get() = null
    val visibility: String? get() = null
    val audience: com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicAudienceOptionsJson? get() = null
    val attachment: String? get() = null
}
