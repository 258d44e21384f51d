/*
 * Sets the toolbar's right-button visibility from PermissionState.canCreate whenever permissions
 * arrive.
 */
package app.discussion2

import app.permissions.PermissionState

internal class PermissionsHandler internal constructor(val that: DiscussionListFragment) : Function1<Any?, Unit> {
    override operator fun invoke(permissions: Any?) {
        val state = permissions as PermissionState
        that.getToolbar().rightButton.setVisibility(if (state.canCreate) 0 else 8)
    }
}
