package app.dispatch2

import app.auth.DomainLoginResult
import app.repository.LoginRepository
import io.reactivex.rxjava3.functions.Function

/**
 * The last step of LoginRepository.verifyDomain: the session taken before the check is put back,
 * and a final result uses up the pending token.
 */
class CaptureResultHandler(
    private val snapshot: LoginRepository.SessionSnapshot,
    private val repository: LoginRepository,
    @Suppress("unused") private val kind: Int,
) : Function<DomainLoginResult, DomainLoginResult> {
    override fun apply(result: DomainLoginResult): DomainLoginResult {
        snapshot.restoreTo(repository.domainManager, repository.userCredentials)
        if (repository.isTerminal(result)) repository.pendingToken = null
        return result
    }
}
