package app.repository

import app.auth.DomainLoginResult
import app.auth.SwitchAccountResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * LoginRepository.loginFlow's error hook: the session taken before the flow is put back and the
 * content sync goes back to its earlier paused state.
 */
class RestoreOnError(
    private val snapshot: LoginRepository.SessionSnapshot,
    private val repository: LoginRepository,
    private val wasPaused: Boolean,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        snapshot.restoreTo(repository.domainManager, repository.userCredentials)
        repository.contentAndProgressSynchronizer.setMuted(wasPaused)
    }
}

/**
 * LoginRepository.loginFlow's second step. A domain that failed ends the flow with that result;
 * otherwise the branch (if any) is chosen and [login] runs. A failed sign-in puts the session
 * taken before the flow back.
 */
class LoginStep(
    private val repository: LoginRepository,
    private val snapshot: LoginRepository.SessionSnapshot,
    private val branch: String?,
    private val login: () -> Observable<DomainLoginResult>,
) : Function<DomainLoginResult, ObservableSource<SwitchAccountResult>> {
    override fun apply(domainResult: DomainLoginResult): ObservableSource<SwitchAccountResult> {
        if (domainResult is DomainLoginResult.Failure) return Observable.just(SwitchAccountResult(domainResult, null))
        if (!branch.isNullOrEmpty()) repository.domainManager.setBranch(branch)
        return login().map { loginResult ->
            if (loginResult is DomainLoginResult.Failure) {
                snapshot.restoreTo(repository.domainManager, repository.userCredentials)
            }
            SwitchAccountResult(domainResult, loginResult)
        }
    }
}
