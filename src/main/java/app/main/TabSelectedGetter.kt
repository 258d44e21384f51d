/*
 * Ignores its argument, of any type, and returns the stored selected tab index.
 */
package app.main

class TabSelectedGetter(private val viewModel: MainTabsViewModel) : (Any) -> Int {
    override fun invoke(unused: Any): Int {
        return viewModel.state.tabSelected
    }
}
