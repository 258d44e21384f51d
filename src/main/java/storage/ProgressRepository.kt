/*
 * Repository contract for UserAccount entries keyed by UserAccountEntry. Single entries are saved
 * and removed directly, and clearAll, refresh and reset act on the whole store. Reads come back as
 * RxJava Observables: a single load is wrapped in a BranchLookup of a nullable account, and
 * checkStatus emits a Boolean for a status code and id.
 */
package storage

import com.ixnolor.android.core.domain.entities.user.UserAccount as Account
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as AccountKey
import app.common.BranchLookup
import io.reactivex.rxjava3.core.Observable as AssignmentObservable

interface ProgressRepository {
    fun save(progress: Account)
    fun load(progressId: AccountKey): AssignmentObservable<BranchLookup<Account?>>
    fun loadAll(): AssignmentObservable<List<AccountKey>>
    fun remove(progressId: AccountKey)
    fun clearAll()
    fun refresh()
    fun reset()
    fun checkStatus(status: Int, id: String): AssignmentObservable<Boolean>
}
