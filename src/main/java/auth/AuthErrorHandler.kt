package auth

import api.ApiResult
import api.ApiStatus
import app.error.AppException
import app.error2.ApiErrorCode
import app.result.ApiFailure
import com.ixnolor.android.core.platform.util.EventBus
import domain.DomainErrorHandler
import domain.DomainRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request
import storage.LocalStore

/**
 * The app's reaction to the HTTP errors of its API calls (the case of j3/e_2 that names this
 * class): every call's error reply passes [handle] with the request it answers. 401
 * token_expired_error refreshes the session and runs the call again; 401 invalid_request_error on
 * a call other than login ends the session (ApiStatus.SessionInvalid); 403 client_too_old
 * broadcasts CLIENT_TOO_OLD; 403 security_error carries the request's URL.
 */
class AuthErrorHandler(
    @JvmField val credentials: LocalStore,
    @JvmField val broadcaster: EventBus,
    internal val domains: () -> DomainRepository,
) {

    /** Signs in again with the stored credentials, then runs [endpoint] once more. */
    fun <T : Any> refreshAndRetry(endpoint: () -> Observable<T>): Observable<ApiResult<T>> =
        domains().userSession.refresh(false)
            .flatMap({ endpoint().map { ApiResult<T>(it, null) } }, false, Int.MAX_VALUE)

    /** Runs [endpoint]; an HTTP error it fails with goes through the case below (the lambda of e_2's case). */
    fun <T : Any> handle(endpoint: () -> Observable<T>): Observable<T> =
        endpoint().onErrorResumeNext { error ->
            val server = (error as? ApiFailure)?.appException as? AppException.Server
                ?: return@onErrorResumeNext Observable.error<T>(error)
            val request = error.request
            apply(endpoint, request, ApiResult(null, ApiStatus.HttpError(server.code, server.error, null)))
                .flatMap({ result ->
                    when (val status = result.status) {
                        null -> Observable.just(result.value!!)
                        ApiStatus.SessionInvalid -> Observable.error(ApiFailure(AppException.SignedOut, request))
                        is ApiStatus.HttpError -> Observable.error(
                            if (status.url == null) error else ApiFailure(AppException.Server(status.code, server.error, status.url), request)
                        )
                    }
                }, false, Int.MAX_VALUE)
        }

    private fun <T : Any> apply(endpoint: () -> Observable<T>, request: Request?, result: ApiResult<T>): Observable<ApiResult<T>> {
        val status = result.status as? ApiStatus.HttpError ?: return Observable.just(result)
        val type = status.error?.getError()
        if (status.code == 401) {
            when (type) {
                // An expired token is refreshed and the same endpoint is retried.
                ApiErrorCode.token_expired_error -> return refreshAndRetry(endpoint)
                ApiErrorCode.invalid_request_error -> {
                    // A login request's result is passed on unchanged.
                    if (request?.url?.encodedPath?.endsWith("login", true) != true) {
                        val header = request?.header("Authorization")
                        // The migrated session's fixed header is retried after a refresh.
                        if (header == "Basic bGVnYWN5Og==") return refreshAndRetry(endpoint)
                        // The user of the request's Basic credentials (a session token names none).
                        val user = header?.takeIf { it.startsWith("Basic ") }?.let {
                            String(android.util.Base64.decode(it.removePrefix("Basic "), android.util.Base64.DEFAULT)).substringBefore(":")
                        }
                        // A rejection for another user than the stored one leaves the session alone.
                        if (user != null && credentials.name != null && user != credentials.name) return Observable.just(result)
                        // The status update is queued on a background thread; the caller gets a failed result.
                        Schedulers.io().scheduleDirect(AuthStatusUpdate(this, ApiStatus.SessionInvalid))
                        return Observable.just(ApiResult(null, ApiStatus.SessionInvalid))
                    }
                }
                else -> {}
            }
        } else if (status.code == 403) {
            if (type == ApiErrorCode.client_too_old) {
                // The broadcast is the only reaction; the result is passed on.
                broadcaster.broadcast("com.epignosishq.action.CLIENT_TOO_OLD", null)
            } else if (type == ApiErrorCode.security_error) {
                val securityError = ApiStatus.HttpError(status.code, status.error, request?.url.toString())
                Schedulers.io().scheduleDirect(AuthStatusUpdate(this, securityError))
                return Observable.just(ApiResult(null, securityError))
            }
        }
        return Observable.just(result)
    }
}

/**
 * Hands a status that ends the session to the domain's error handler: a rejected session signs
 * out as signed out by the server, any other status as a domain error.
 */
class AuthStatusUpdate(private val handler: AuthErrorHandler, private val status: ApiStatus) : Runnable {
    override fun run() {
        val error = when (status) {
            ApiStatus.SessionInvalid -> AppException.SignedOut
            is ApiStatus.HttpError -> AppException.HttpError(status.code, status.error)
        }
        DomainErrorHandler(handler.domains(), error)()
    }
}
