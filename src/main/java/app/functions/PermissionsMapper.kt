package app.functions

import app.common.BranchLookup
import app.main.MainTabsViewModel
import com.ixnolor.android.core.domain.entities.user.UserProfile

/**
 * The tabs the user's profile allows: Messages with message_view (permission0), Discussions with
 * discussion_view (permission5). A missing profile or flag allows neither. The result is stored on the view model too.
 */
class PermissionsMapper(private val viewModel: MainTabsViewModel, val mode: Int) : (BranchLookup<UserProfile>) -> MainTabsViewModel.Permissions {
    override fun invoke(lookup: BranchLookup<UserProfile>): MainTabsViewModel.Permissions {
        val permissions = lookup.value?.getPermissions()
        viewModel.permissions = MainTabsViewModel.Permissions(
            canUseMessages = permissions?.permission0 == true,
            canUseDiscussions = permissions?.permission5 == true,
        )
        return viewModel.permissions
    }
}
