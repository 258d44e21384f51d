package app.course.model2

/**
 * Unlike the other fields, range and visibility are never null.
 */
interface CardItem {
    val count: Int?
    val range: Range
    val visibility: Visibility
    val title: String?
    val description: String?
    // A reply to send: its text, the reply it answers and its attachment.
    val text: String? get() = null
    val parentId: Int? get() = null
    val attachment: String? get() = null
    val attachmentName: String? get() = null
}
