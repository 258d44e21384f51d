package app.login

import app.auth.DomainLoginResult
import app.auth.LoginError
import app.auth.SwitchAccountResult
import app.profile.ProfileViewModel.SwitchAccountLoginResultWithAccount
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry
import io.reactivex.rxjava3.functions.Function

/** Any error of a domain or login request, as a general login failure. */
class LoginErrorResult private constructor() {
    companion object : Function<Throwable, DomainLoginResult> {
        override fun apply(error: Throwable): DomainLoginResult = DomainLoginResult.Failure(LoginError.General(error))

        val INSTANCE: Function<Throwable, DomainLoginResult> get() = this
    }
}

/** The result of an account login: a cleared login wins over the domain it set. */
object AccountLoginResult : Function<SwitchAccountResult, DomainLoginResult> {
    override fun apply(result: SwitchAccountResult): DomainLoginResult =
        if (result.loginResult is DomainLoginResult.Cleared) DomainLoginResult.Cleared else result.domainSetResult
}

/** The result of a sign-up: its login result, or the domain result when it has none. */
object SignUpLoginResult : Function<SwitchAccountResult, DomainLoginResult> {
    override fun apply(result: SwitchAccountResult): DomainLoginResult = result.loginResult ?: result.domainSetResult
}

/** Pairs the outcome of a saved account's login with that account. */
class RegisterDeviceMapper(private val account: UserAccountEntry?, private val kind: Int) :
    Function<SwitchAccountResult, SwitchAccountLoginResultWithAccount> {
    override fun apply(result: SwitchAccountResult): SwitchAccountLoginResultWithAccount =
        SwitchAccountLoginResultWithAccount(AccountLoginResult.apply(result), account)
}
