/*
 * Passes results with no profile, or with stats; a profile with null stats is dropped.
 */
package adminview

object ProfileLoadedFilter :
    Function1<
            @ParameterName(name = "profileAndStats") AdminViewModel.ProfileAndStats,
            Boolean> {
    override fun invoke(profileAndStats: AdminViewModel.ProfileAndStats): Boolean {
        return (profileAndStats.profile == null || profileAndStats.stats != null)

    }
}
