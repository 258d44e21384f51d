/*
 * Appends result counts to the first two or three tab titles and then redraws the view pager.
 */
package unifiedsearch

class TabCountsUpdater(private val receiver: Any?) : (Int, Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Int) {
        updateTabCounts(p1, p2, p3)
    }

    private fun updateTabCounts(coursesCount: Int, unitsCount: Int, assignmentsCount: Int) {
        // The receiver must be a UnifiedSearchFragment, or this cast throws.
        val fragment = receiver as UnifiedSearchFragment
        // Each title is built from originalTitle, so repeated calls replace the count instead of
        // stacking it: title X with 3 gives "X (3)". Missing tabs are skipped.
        fragment.tabs.getOrNull(0)?.setTitle("${fragment.tabs[0].originalTitle} ($coursesCount)")
        fragment.tabs.getOrNull(1)?.setTitle("${fragment.tabs[1].originalTitle} ($unitsCount)")
        // Without file search the third tab keeps its plain title.
        if (!fragment.configService.isFileSearchDisabled()) {
            fragment.tabs.getOrNull(2)?.setTitle("${fragment.tabs[2].originalTitle} ($assignmentsCount)")
        }
        fragment.binding.viewPager.adapter?.notifyDataSetChanged()
    }
}
