package profile

import com.ixnolor.android.core.domain.entities.user.UserProfile

/** A user's profile as the user lookups return it. */
typealias UserProfileSummary = UserProfile
