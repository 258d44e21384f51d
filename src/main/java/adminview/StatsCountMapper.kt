/*
 * Maps a result to its stats total count, or 0 when no stats are present.
 */
package adminview

object StatsCountMapper :
    Function1<
            @ParameterName(name = "profileAndStats") AdminViewModel.ProfileAndStats,
            Int> {
    override fun invoke(profileAndStats: AdminViewModel.ProfileAndStats): Int {
        return profileAndStats.stats?.totalCount() ?: 0
    }
}
