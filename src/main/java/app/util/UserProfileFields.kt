package app.util

import app.course4.Scorable
import app.gamification.domain.Gamification
import com.ixnolor.android.core.domain.entities.user.UserProfile
import com.ixnolor.android.core.domain.entities.user.UserProfilePermissions

/** The profile's parts under the property names the mappers read. */
val UserProfile.gamification: Gamification? get() = getGamification()
val UserProfile.courseProgress: Scorable? get() = getCourseProgress()
val UserProfile.permissions: UserProfilePermissions? get() = getPermissions()
