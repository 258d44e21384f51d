/*
 * Picks the sign-out action from the account list: if any account is inactive it returns
 * SignOutOfAll with the total count, otherwise a plain SignOut; both carry the session source's
 * logged-in flag.
 */
package app.profile

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import kotlin.jvm.internal.Lambda

class SignOutActionMapper(private val profile: ProfileViewModel) :
    Lambda<ProfileViewModel.ProfileAction>(1), (List<Account2>) -> ProfileViewModel.ProfileAction {
    override operator fun invoke(users: List<Account2>): ProfileViewModel.ProfileAction {
        with(users.filterNot(Account2::isActive)) {
            return if (isNotEmpty()) {
                // Counts every account, active ones included: 3 accounts with 1 active gives
                // SignOutOfAll(isLoggedIn, 3). An empty list goes to SignOut.
                ProfileViewModel.ProfileAction.SignOutOfAll(profile.profileUseCase.isLoggedIn(), users.count())
            } else {
                ProfileViewModel.ProfileAction.SignOut(profile.profileUseCase.isLoggedIn())
            }
        }
    }
}
