package discussion5

import app.permissions.PermissionState
import com.ixnolor.android.core.domain.entities.user.UserProfile

/**
 * The discussion permissions of the signed-in user, read from the profile; none until the profile
 * arrives.
 */
data class DiscussionUpdate(val profile: UserProfile? = null) : PermissionState {
    /** The profile's discussion_create permission (permission6). */
    override val canCreate: Boolean
        get() = profile?.getPermissions()?.permission6 == true
}
