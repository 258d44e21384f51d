/*
 * Wraps either a catalog Category or Course as a single entry type. number reads the number of
 * whichever is wrapped, so callers get it without checking the kind.
 */
package catalog

sealed class CatalogItem {

	val number: Int get() = when (this) {
		is CategoryItem -> category.number
		is CourseItem -> course.number
	}

	data class CategoryItem(val category: catalog.Category) : CatalogItem()
	data class CourseItem(val course: catalog.Course) : CatalogItem()

	override fun equals(other: Any?): Boolean {
		return if (other is CatalogItem) {
			when (this) {
				is CategoryItem -> category == (other as CategoryItem).category
				is CourseItem -> course == (other as CourseItem).course
			}
		} else false
	}
}
