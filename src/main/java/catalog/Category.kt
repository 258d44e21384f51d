package catalog

/**
 * A category header of the course list sorted by category, made from the first course of the
 * category; number is the category id, which orders and identifies the header.
 */
data class Category(
    @JvmField val number: Int,
    @JvmField val name: String,
) {
    constructor(course: Course) : this(course.categoryId ?: 0, course.category.orEmpty())
}
