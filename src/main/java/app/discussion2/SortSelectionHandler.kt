/*
 * Reflects each arriving sort mode in the sort menu and toolbar. It clears all three buttons'
 * selected state, selects the button matching the mode and sets the toolbar subtitle to that
 * mode's label. Any other mode leaves every button unselected and the subtitle unchanged.
 */
package app.discussion2

import com.ixnolor.android.application.R
import filebrowser.SortMode

class SortSelectionHandler(val that: DiscussionListFragment): Function1<Any?, Unit> {
        override operator fun invoke(table: Any?) {
            val table = table as SortMode
            // update UI
            that.binding.menuSortDiscussions.let {
                    // All three are cleared first, so exactly one stays selected after a known
                    // mode.
                    menu -> menu.sortRecentButton.isSelected = false
                    menu.sortMostActiveEverButton.isSelected = false
                    menu.sortMostActiveRecentlyButton.isSelected = false
            }
            when (table) {
                SortMode.Recent -> {
                    that.binding.menuSortDiscussions.sortRecentButton.isSelected = true
                    that.binding.toolbarTop.subtitle = that.getString(R.string.sorted_by_recent)
                }
                SortMode.MostActiveEver -> {
                    that.binding.menuSortDiscussions.sortMostActiveEverButton.isSelected = true
                    that.binding.toolbarTop.subtitle = that.getString(R.string.sorted_by_most_active_ever)
                }
                SortMode.MostRecentlyActive -> {
                    that.binding.menuSortDiscussions.sortMostActiveRecentlyButton.isSelected = true
                    that.binding.toolbarTop.subtitle = that.getString(R.string.sorted_by_most_recently_active)
                }
                else -> {}
            }
            // scroll to top on sort options changes
            if (that.sortOption != that.viewModel.state.refreshParams.sortMode) {
                that.scrollListToTop()
            }
            that.sortOption = that.viewModel.state.refreshParams.sortMode
        }
    }
