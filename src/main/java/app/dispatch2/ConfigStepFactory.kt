package app.dispatch2

import app.auth.DomainLoginResult
import app.auth.LoginError
import app.auth.Outcome
import io.reactivex.rxjava3.functions.Function
import model.SessionResult
import userdata.Archivable
import userdata.Deletable

/**
 * The map steps of LoginRepository's account calls.
 */
object ConfigStepFactory {
    /** The terms acceptance reply is passed on as it is. */
    @JvmField
    val resultStep = Function<Deletable, Deletable> { it }

    /** A password reset request: sent (Cleared) or the failure's error. */
    @JvmField
    val sizeStep = Function<SessionResult, DomainLoginResult> { result ->
        when (result) {
            is SessionResult.Success -> DomainLoginResult.Cleared
            is SessionResult.Failure ->
                DomainLoginResult.Failure(result.error?.let { LoginError.General(it) } ?: LoginError.Unauthorized)
        }
    }

    /** A domain check: the domain is set with what the server tells of it (how it signs in) or the failure's error. */
    @JvmField
    val domainStep = Function<SessionResult, DomainLoginResult> { result ->
        when (result) {
            is SessionResult.Success -> DomainLoginResult.DomainSet(result.domainInfo)
            is SessionResult.Failure ->
                DomainLoginResult.Failure(result.error?.let { LoginError.General(it) } ?: LoginError.Unauthorized)
        }
    }

    /** An account check: a reply that is not archived counts as success. */
    @JvmField
    val outcomeStep = Function<Archivable, Outcome> { if (it.isArchived == true) Outcome.FAILURE else Outcome.SUCCESS }

    /** A session state: whether a user is signed in (ContentSynchronizer.start). */
    @JvmField
    val threadStep = Function<app.common.BranchLookup<app.user.User>, Boolean> { it.value != null }
}
