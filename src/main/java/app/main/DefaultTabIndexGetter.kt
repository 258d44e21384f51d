/*
 * Ignores its argument and returns the view model's default tab index.
 */
package app.main

class DefaultTabIndexGetter(private val viewModel: MainTabsViewModel) : (Unit) -> Int {
    override fun invoke(unused: Unit): Int {
        return viewModel.defaultTabIndex()
    }
}
