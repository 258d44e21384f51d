/*
 * Turns a loaded profile or loaded statistics into one AdminViewModel.ProfileAndStats. Each mapper
 * fills only its own half and leaves the other null, so a profile stream and a statistics stream
 * can emit the same item type.
 */
package adminview

import app.common.BranchLookup
import com.ixnolor.android.core.domain.entities.user.UserProfile
import io.reactivex.rxjava3.functions.Function
import statistics.DomainStatistics

/** A loaded profile, with no statistics yet. */
object ProfileMapper : Function<BranchLookup<UserProfile>, AdminViewModel.ProfileAndStats> {
    /**
     * The lookup's value can itself be null, which gives a pair with neither half set.
     */
    override fun apply(profile: BranchLookup<UserProfile>): AdminViewModel.ProfileAndStats =
        AdminViewModel.ProfileAndStats(profile.value, null)
}

/** Loaded statistics, with no profile. */
object StatsMapper : Function<DomainStatistics, AdminViewModel.ProfileAndStats> {
    override fun apply(stats: DomainStatistics): AdminViewModel.ProfileAndStats =
        AdminViewModel.ProfileAndStats(null, stats)
}
