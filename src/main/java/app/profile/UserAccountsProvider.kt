/*
 * Wraps the sync repository's pending-sync observable in a shared source with an empty list as its
 * default value, so subscribers have an account list before the first emission.
 */
package app.profile

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import hi.SharedSource
import hi.SharedStreamFactory
import kotlin.jvm.internal.Lambda
import app.migration.MigrationEngine

class UserAccountsProvider(private val profile: ProfileViewModel) :
    Lambda<SharedSource<MigrationEngine, List<Account2>>>(1), (Unit) -> SharedSource<MigrationEngine, List<Account2>> {

    override fun invoke(unit: Unit): SharedSource<MigrationEngine, List<Account2>> {
        return SharedStreamFactory.fromObservableWithDefault(profile.userAccountUseCase.getPendingSync(), listOf())
    }
}
