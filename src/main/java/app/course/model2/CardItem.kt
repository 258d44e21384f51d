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
}
