package catalog

sealed class CatalogItem {

	/**
	 * No else branch, so a new subclass must get its own branch here.
	 */
	fun getNumber(): Int = when (this) {
		is Category -> category.number
		is Course -> course.number
	}

	data class Category(val category: catalog.Category) : CatalogItem()
	data class Course(val course: catalog.Course) : CatalogItem()

	override fun equals(other: Any?): Boolean {
		return if (other is CatalogItem) {
			when (this) {
				is Category -> category == (other as Category).category
				is Course -> course == (other as Course).course
			}
		} else false
	}
}
