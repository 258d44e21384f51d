/*
 * Ignores its argument and returns the view model's current permissions.
 */
package app.main

class PermissionsGetter(private val viewModel: MainTabsViewModel) : (Unit) -> MainTabsViewModel.Permissions {
    override fun invoke(unused: Unit): MainTabsViewModel.Permissions {
        return viewModel.permissions
    }
}
