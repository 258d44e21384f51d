/*
 * Adapts a ProgressRepository to SyncRepository: pending entries come straight from the store's
 * loadAll, and queueSync removes the given entry from that store.
 */
package app.repository

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import app.auth.SyncRepository
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import storage.ProgressRepository

class AccountRepository(val accountStore: ProgressRepository) : SyncRepository {

    override fun getPendingSync(): AssignmentObservable<List<Account2>> {
        return accountStore.loadAll()
    }

    override fun queueSync(account: Account2) {
        accountStore.remove(account)
    }
}
