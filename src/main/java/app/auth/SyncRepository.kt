/*
 * queueSync returns immediately with no result, and getPendingSync emits a list of the same
 * UserAccountEntry type.
 */
package app.auth

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import io.reactivex.rxjava3.core.Observable as AssignmentObservable

interface SyncRepository {
    fun queueSync(payload: Account2)
    fun getPendingSync(): AssignmentObservable<List<Account2>>
}
