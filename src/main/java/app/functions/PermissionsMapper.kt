package app.functions

import app.common.BranchLookup
import app.main.MainTabsViewModel
import com.ixnolor.android.core.domain.entities.user.UserProfile

/**
 * The tabs the user's profile allows: Messages with its first permission, Discussions with its
 * second. A missing profile or flag allows neither. The result is stored on the view model too.
 */
class PermissionsMapper(private val viewModel: MainTabsViewModel, val mode: Int) : (BranchLookup<UserProfile>) -> MainTabsViewModel.Permissions {
    override fun invoke(lookup: BranchLookup<UserProfile>): MainTabsViewModel.Permissions {
        val permissions = lookup.value?.getPermissions()
        viewModel.permissions = MainTabsViewModel.Permissions(
            canUseMessages = permissions?.permission0 == true,
            canUseDiscussions = permissions?.permission1 == true,
        )
        return viewModel.permissions
    }
}
