/*
 * Keeps the account list in memory and persists it as JSON under the "accounts" key of the
 * PreferenceStore. On construction it loads the stored list. When none is stored, it builds one
 * active account from the LocalStore credentials, the first DbUsers profile and the
 * CredentialStore domain and branch, then saves it. Reads run over the in-memory list on the io
 * scheduler and deliver on main. Writes run on io under a lock on the repository and end in
 * saveAccounts, which replaces the list and rewrites the JSON. Accounts are matched by id plus a
 * case-insensitive branch.
 */
package app.session

import com.ixnolor.android.core.domain.entities.user.UserAccount as Account
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as AccountInfo
import app.network.CredentialStore
import app.rx.schedulers.SchedulerProvider
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson
import app.db.DbUsers
import app.common.BranchLookup
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.analytics.AnalyticsTracker
import storage.LocalStore
import storage.PreferenceStore
import storage.ProgressRepository

class AccountRepository(
    private val keyValueStore: PreferenceStore,
    private val jsonSerialization: AnalyticsTracker,
    private val userCredentials: LocalStore,
    private val schedulers: SchedulerProvider,
    networkParameters: CredentialStore,
    dbUsers: DbUsers
) : ProgressRepository {

    companion object {
        const val KEY_ACCOUNTS = "accounts"
    }

    private var accounts: List<Account> = keyValueStore.getValue(KEY_ACCOUNTS).let { accountsJson ->
        val savedAccounts = accountsJson?.let { jsonSerialization.fromJson(it, Array<UserAccountJson>::class.java) }?.toList()
        // An empty stored list takes this path too, not just a missing one.
        if (savedAccounts == null || savedAccounts.isEmpty()) { // migrate old user account
            val username = userCredentials.name
            val password = userCredentials.first
            val token = userCredentials.path ?: ""
            // Either a non-blank username or a non-blank password is enough, but a non-blank token
            // is also required. For example, username "a", null password and token "t" migrate; a
            // blank token yields no account.
            val hasCredentials = !(username.isNullOrBlank() && password.isNullOrBlank())
            if (hasCredentials && token.isNotBlank()) {
                // Only the first profile is used, and without one nothing is migrated.
                val user = dbUsers.getProfiles().firstOrNull()
                if (user != null) {
                    val oldAccount = UserAccountJson().apply {
                        id = user.id
                        this.domain = networkParameters.getDomain().orEmpty()
                        this.displayDomain = networkParameters.getDisplayDomain().orEmpty()
                        this.branch = networkParameters.getBranch().orEmpty()
                        this.username = user.loginKey
                        this.password = password
                        this.token = token
                        this.phpSessionCookieValue = userCredentials.last
                        this.isActive = true
                    }
                    listOf(oldAccount)
                } else {
                    emptyList()
                }

            } else {
                emptyList()
            }
            .also {
                // saveAccounts runs while this initializer is still running; it sets the field and
                // writes the JSON, and the initializer then assigns the same list again.
                saveAccounts(it)
            }
        } else {
            savedAccounts
        }
    }.orEmpty()


    override fun load(info: AccountInfo): AssignmentObservable<BranchLookup<Account?>> {
        return ObservableCreate<BranchLookup<Account?>> {
            // No match emits an error with a bare Throwable instead of an empty BranchLookup.
            val account = accounts.firstOrNull { it.id == info.id && it.branch.equals(info.branch, ignoreCase = true) }
            if (account != null) {
                it.onNext(BranchLookup(account))
                it.onComplete()
            } else {
                it.onError(Throwable())
            }
        }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    override fun loadAll(): AssignmentObservable<List<AccountInfo>> {
        return ObservableCreate<List<AccountInfo>> {
            // Emits the list as it is when subscribed; passing it as List<AccountInfo> requires
            // Account to be a subtype of AccountInfo.
            it.onNext(accounts)
            it.onComplete()
        }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    override fun save(account: Account) {
        // The lock makes save, remove and reset apply one after another on the io scheduler.
        schedulers.io().execute { synchronized(this@AccountRepository) {
            val existingAccounts = accounts.map {
                // The apply changes the caller's object, which then replaces the stored entry in
                // the list.
                if (it.id == account.id && it.branch.equals(account.branch, ignoreCase = true)) {
                    // A sign-in of a stored account keeps the domain it was stored with (a session
                    // refresh while another domain is being checked signs it in there).
                    account.apply { domain = it.domain; displayDomain = it.displayDomain }
                } else {
                    it
                }
            }
            // An account not stored yet is added; the one now active is the only active one.
            if (account.isActive) existingAccounts.forEach { if (it !== account) it.isActive = false }
            // A replaced entry is the passed object itself, so it is found and the list keeps its
            // size; otherwise the account is appended.
            saveAccounts(if (account in existingAccounts) existingAccounts else existingAccounts + account)
        } }
    }

    override fun refresh() {
        schedulers.io().execute {
            val accountsJson: String? = keyValueStore.getValue(KEY_ACCOUNTS)
            // A missing key yields an empty list here, with no migration, unlike construction.
            accounts = if (accountsJson == null) {
                emptyList()
            } else {
                jsonSerialization.fromJson(accountsJson, Array<UserAccountJson>::class.java)?.toList().orEmpty()
            }
        }
    }



    override fun remove(account: AccountInfo) {
        schedulers.io().execute { synchronized(this@AccountRepository) {
            // Drops every entry matching id and branch; when nothing matches, the list is saved
            // unchanged.
            val existingAccounts = accounts.filter {
                !(it.id == account.id && it.branch.equals(account.branch, ignoreCase = true))
            }
            saveAccounts(existingAccounts)
        } }
    }

    override fun reset() {
        schedulers.io().execute { synchronized(this@AccountRepository) {
            val existingAccounts = accounts.map {
                // Only these six fields carry over; token, cookie value, active flag and price
                // fall back to whatever a new UserAccountJson starts with.
                UserAccountJson().apply {
                    id = it.id
                    domain = it.domain
                    displayDomain = it.displayDomain
                    branch = it.branch
                    username = it.username
                    password = it.password
                }
            }
            saveAccounts(existingAccounts)
        } }
    }

    override fun checkStatus(id: Int, branch: String): AssignmentObservable<Boolean> {
        return ObservableCreate<Boolean> {
            val account = accounts.find { it.id == id && it.branch.equals(branch, ignoreCase = true) }
            if (account != null) {
                // Reports whether price was above zero and resets it, so price 3 emits true and a
                // second call emits false. The reset is in memory only until the next
                // saveAccounts.
                val hasChanges = account.price > 0
                account.price = 0
                it.onNext(hasChanges)
                it.onComplete()
            } else {
                it.onError(Throwable())
            }

        }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())
    }

    fun saveAccounts(updatedAccounts: List<Account>) {
        // Keeps a copy, so later changes to the caller's list do not alter the stored one.
        accounts = updatedAccounts.toList()
        keyValueStore.putValue(KEY_ACCOUNTS, jsonSerialization.toJson(updatedAccounts))
    }

    override fun clearAll() {
        schedulers.io().execute {
           // Empties memory and deletes the key, but takes no lock.
           accounts = emptyList()
           keyValueStore.remove(KEY_ACCOUNTS)
       }
    }

}

/** Runs [task] once on this scheduler. */
private fun io.reactivex.rxjava3.core.Scheduler.execute(task: () -> Unit) { scheduleDirect(task) }
