package app.user

import com.ixnolor.android.core.domain.entities.user.UserProfile

/** The signed-in user's profile. */
typealias User = UserProfile
