/*
 * Yields true only when the profile's details report isAdministrator; a null profile, details or
 * flag yields false.
 */
package adminview

object ProfileFlagSelector :
    Function2<Unit,
            @ParameterName(name = "profileAndStats") AdminViewModel.ProfileAndStats,

            Boolean> {
    override fun invoke(fUnit: Unit, profileAndStats: AdminViewModel.ProfileAndStats): Boolean {
        return profileAndStats.profile?.details()?.isAdministrator() ?: false
    }
}
