package adminview

import com.ixnolor.android.core.domain.entities.user.UserProfile
import com.ixnolor.android.core.domain.entities.user.UserProfilePermissions
import statistics.DomainStatistics

/** The profile's details the admin view reads: its permissions. */
fun UserProfile.details(): UserProfilePermissions? = getPermissions()

/** An administrator may view the domain's users (domain_users_view, the eleventh permission). */
fun UserProfilePermissions.isAdministrator(): Boolean = permission10 == true

/** How many statistics values there are to show: the overview's, this week's and today's. */
fun DomainStatistics.totalCount(): Int = (overviewCounts()?.size ?: 0) + weekEntries().size + todayEntries().size
