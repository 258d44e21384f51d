package app.main

/**
 * Handler invoked with the index of the newly selected tab. It
 * deselects the previously selected tab and selects the new one.
 *
 * @property fragment The [MainTabsFragment] instance that owns the
 *   navigation bar.
 */
class TabSelectedHandler(
    private val fragment: MainTabsFragment
) : (Int) -> Unit {

    /**
     * Deselects the previously active tab, records and selects the
     * tab at [index].
     *
     * @param index Zero-based position of the tab to switch to.
     */
    override fun invoke(index: Int) {
        val lastSelectedTab = fragment.selectedTab

        // Untinting only a different tab keeps a tab from flickering when selected twice; the new
        // index is then stored and marked.
        if (lastSelectedTab != index) {
            fragment.selectTab(lastSelectedTab, false)
        }

        fragment.selectedTab = index
        fragment.selectTab(index, true)
    }
}
