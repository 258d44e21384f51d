package app.unit

import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.auth.DomainLoginResult
import app.common.BranchLookup
import state.SignOutReason as ConnectMode
import app.user.User
import io.reactivex.rxjava3.subjects.BehaviorSubject

interface UnitController {
    fun getStateStream(): BehaviorSubject<BranchLookup<User>>
    fun isActive(): Boolean
    fun setFlags(hasCreatePermissions: Boolean, hasDeletePermissions: Boolean)
    /**
     * Defaults declared here also apply to every implementation, since Kotlin does not let
     * overrides redeclare them.
     */
    fun connect(force: Boolean = false, mode: ConnectMode = ConnectMode.None)
    /**
     * refresh, fetchAuth and fetchToken all report through the same DomainLoginResult type.
     */
    fun refresh(force: Boolean): AssignmentObservable<DomainLoginResult>
    fun fetchAuth(token: String, clusterId: String, softLogin: Boolean): AssignmentObservable<DomainLoginResult>
    fun fetchToken(url: String, portalName: String?, forceRefresh: Boolean): AssignmentObservable<DomainLoginResult>

    /** The logged-in user goes out on the state stream. */
    fun setLoggedInUser(user: User) = getStateStream().onNext(BranchLookup.success(user))
    /** The stored user (the one signed in) goes out on the state stream while signed in and none is loaded yet, as at a start. */
    fun setUserAccounts(accounts: List<User>) {
        accounts.firstOrNull()?.takeIf { isActive() && getStateStream().value?.value == null }?.let { setLoggedInUser(it) }
    }
    /** The terms reply needs no more than the store that already holds it. */
    fun setTermsAcceptance(terms: userdata.Deletable) {}
}
