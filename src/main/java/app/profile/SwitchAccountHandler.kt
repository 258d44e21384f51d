/*
 * Queues the chosen account for sync through the view model's sync repository; nothing else
 * changes here.
 */
package app.profile

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import kotlin.jvm.internal.Lambda

class SwitchAccountHandler(private val profile: ProfileViewModel) : Lambda<Unit>(1), (Account2) -> Unit {

    override fun invoke(userAccount: Account2) {
        profile.userAccountUseCase.queueSync(userAccount)
    }
}
