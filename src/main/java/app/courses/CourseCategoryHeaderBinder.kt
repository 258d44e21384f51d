package app.courses

import ui.binding.CourseCategoryBinding
import app.recorder.StickyHeaderDecoration
import catalog.CatalogItem

// Shows the category name in the sticky header of the course list
internal class CourseCategoryHeaderBinder(
    adapter: CoursesAdapter,
    headerBindingFactory: CourseCategoryHeaderInflater
): StickyHeaderDecoration<CourseCategoryBinding, CatalogItem.CategoryItem?>(adapter, headerBindingFactory) {

    override fun bindHeader(headerBinding: CourseCategoryBinding, item: CatalogItem.CategoryItem?, headerWidth: Int, headerLeft: Int) {
        // A null item or category leaves the header text null; the width and left position are not
        // used.
        headerBinding.categoryName.text = item?.category?.name
    }

}
