package app.profile

import com.ixnolor.android.core.domain.entities.user.UserProfile

/** The signed-in user's profile. */
typealias Profile = UserProfile
