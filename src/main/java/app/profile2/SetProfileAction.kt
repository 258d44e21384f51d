/*
 * Function object that, when invoked, stores the given DomainUser as the fragment's view-model
 * user.
 */
package app.profile2

import app.user.DomainUser

class SetProfileAction(
    private val fragment: ProfileFragment,
    private val profile: DomainUser,
) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.user = profile
    }
}
