/*
 * Passes any index only until the first tab selection marks the view model initialized.
 */
package app.main

class NavBarCollapsedFilter(private val viewModel: MainTabsViewModel) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        return !viewModel.initialized
    }
}
