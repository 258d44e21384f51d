package app.main

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Handler invoked with the latest permissions and unread message
 * count. Updates the badge on the Messages tab.
 *
 * @property fragment The [MainTabsFragment] instance whose badge
 *   indicator will be updated.
 */
class BadgeCountHandler(
    private val fragment: MainTabsFragment
) : (MainTabsViewModel.Permissions, Int) -> Unit {

    /**
     * Updates the messages-tab badge visibility and text based on
     * [permissions] and [badgeCount]. Nothing changes when the user
     * cannot use messages.
     *
     * @param permissions The current user permissions snapshot.
     * @param badgeCount The total number of unread messages.
     */
    override fun invoke(permissions: MainTabsViewModel.Permissions, badgeCount: Int) {
        // Without message permission the badge keeps its last state; the tab itself is hidden by
        // PermissionsChangedHandler.
        if (permissions.canUseMessages) {
            // INVISIBLE keeps the badge's space; for zero or negative counts the text is cleared.
            fragment.binding.navBarLayout.navBadge.visibility = if (badgeCount > 0) { View.VISIBLE } else { View.INVISIBLE }
            (fragment.binding.navBarLayout.navBadge as AppCompatTextView).text =
                if (badgeCount > 0) { badgeCount.toString() } else { null }
        }
    }
}
