/*
 * Ignores its Unit argument and calls onClose on the view model's deep linker.
 */
package app.main

class DeepLinkRefreshLambda(private val viewModel: MainTabsViewModel) : (Unit) -> Unit {
    override fun invoke(unused: Unit) {
        viewModel.deepLinker.onClose()
    }
}
