package app.main

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Handler invoked when the user's [MainTabsViewModel.Permissions]
 * are emitted. Updates the visibility of the Messages and Discussions
 * bottom-navigation tabs when the permissions changed.
 *
 * @property lastPermissions Reference holder for the previous
 *   permissions snapshot, used to detect changes.
 * @property fragment The [MainTabsFragment] instance whose navigation
 *   bar tabs will be toggled.
 */
class PermissionsChangedHandler(
    private val lastPermissions: Ref.ObjectRef<MainTabsViewModel.Permissions>,
    private val fragment: MainTabsFragment
) : (MainTabsViewModel.Permissions) -> Unit {

    /**
     * Compares [permissions] to the previous snapshot and, when they
     * differ, shows or hides the Messages and Discussions tabs and
     * stores the new snapshot.
     *
     * @param permissions The updated [MainTabsViewModel.Permissions]
     *   value for the current user context.
     */
    override fun invoke(permissions: MainTabsViewModel.Permissions) {
        // Acts only on a change, compared with equals, so repeated equal emissions leave the tabs
        // untouched.
        if (lastPermissions.element != permissions) {
            // GONE rather than INVISIBLE, so a hidden tab frees its space in the bar.
            val canUseMessages = permissions.canUseMessages

            // show / hide messages tab
            fragment.binding.navBarLayout.navMessages.visibility = if (canUseMessages) View.VISIBLE else View.GONE

            val canUseDiscussions = permissions.canUseDiscussions

            // show / hide discussions tab
            fragment.binding.navBarLayout.navDiscussions.visibility = if (canUseDiscussions) View.VISIBLE else View.GONE

            // This Ref is the one created in onViewCreated, so the next emission is compared
            // against this snapshot.
            lastPermissions.element = permissions
        }
    }
}
