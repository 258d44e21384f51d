/*
 * The authentication contract that callers program against, with no implementation here. Apart
 * from logout, clearSession and setRememberMe, which return nothing, every member returns an
 * RxJava Observable, so results reach callers only when they subscribe. Login-style calls emit
 * DomainLoginResult. Account creation, device registration, sign-up and domain login emit
 * SwitchAccountResult, which bundles two of those results.
 */
package app.auth

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import app.model.Branch
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import userdata.Deletable
import userdata.UserStatus

interface AuthService {
    fun logout()
    /**
     * email and choice are required strings, while field and owner may be null.
     */
    fun createAccount(email: String, field: String?, choice: String, owner: String?): AssignmentObservable<SwitchAccountResult>
    fun checkAccount(id: String): AssignmentObservable<Outcome>
    fun getSettings(): AssignmentObservable<Deletable>
    fun resendCode(pageType: String): AssignmentObservable<DomainLoginResult>
    fun loginWithSso(companyId: String, loginToken: String?): AssignmentObservable<DomainLoginResult>
    fun getDomainList(): AssignmentObservable<UserStatus>
    /**
     * The parameter named email is a whole UserAccountEntry (imported as Account2), not a string.
     */
    fun registerDevice(email: Account2): AssignmentObservable<SwitchAccountResult>
    fun getDeviceId(): AssignmentObservable<String>
    fun signUp(fullName: String, notifyFlag: String?, notifyType: String, notifyId: String): AssignmentObservable<SwitchAccountResult>
    fun clearSession()
    fun setRememberMe(enabled: Boolean)
    /**
     * credentials is an optional Branch, so implementations must accept null.
     */
    fun loginWithDomain(domain: String, credentials: Branch?): AssignmentObservable<SwitchAccountResult>
    fun verifyDomain(people: String): AssignmentObservable<DomainLoginResult>
    fun loginWithToken(apiError: String): AssignmentObservable<DomainLoginResult>
    fun loginWithCredentials(arrayMap: String, arrayMap2: String): AssignmentObservable<DomainLoginResult>
    fun requestPasswordReset(domain: String): AssignmentObservable<DomainLoginResult>
}
