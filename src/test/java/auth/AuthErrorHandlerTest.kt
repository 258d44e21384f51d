/*
 * Builds AuthErrorHandler with an empty credential store, a fresh EventBus and a session callback
 * that fails the test if it is called, then feeds it failing Observables. Each case is a server
 * error carrying an HTTP code, an ApiErrorCode and a URL. The test checks that the same error
 * object reaches the subscriber and counts the broadcasts on the bus.
 */
package auth

import android.app.Application
import app.error.AppException
import app.error2.ApiErrorCode
import app.result.ApiFailure
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson
import com.ixnolor.android.core.platform.util.EventBus
import io.reactivex.rxjava3.core.Observable
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.LocalStore

/** The reaction to HTTP errors that needs no session: what is passed on, and what is broadcast. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthErrorHandlerTest {

    private val bus = EventBus()
    /**
     * Because the lambda throws, any case that reached the session would end in an AssertionError
     * instead of the expected error.
     */
    private val handler = AuthErrorHandler(NoCredentials, bus) { throw AssertionError("the session is not touched") }

    private fun failure(code: Int, type: ApiErrorCode, path: String) = ApiFailure(
        AppException.Server(code, ApiErrorJson().apply { this.code = type }, "http://localhost$path"),
        Request.Builder().url("http://localhost$path").build()
    )

    /** Asserts that the call failing with [error] fails with it unchanged. */
    private fun passesOn(error: ApiFailure) {
        // Identity (===), not equality, shows that the error was neither wrapped nor replaced.
        handler.handle { Observable.error<Any>(error) }.test().assertError { it === error }
    }

    @Test
    fun clientTooOldIsBroadcastAndThePlainErrorsPassOn() {
        var broadcasts = 0
        bus.register("com.epignosishq.action.CLIENT_TOO_OLD") { broadcasts++ }
        // A 403 with client_too_old broadcasts once and still fails the call with the same error.
        passesOn(failure(403, ApiErrorCode.client_too_old, "/api/courses"))
        assertEquals(1, broadcasts)

        // A rejected sign-in and a forbidden call are the caller's to show.
        passesOn(failure(401, ApiErrorCode.invalid_request_error, "/api/login"))
        passesOn(failure(403, ApiErrorCode.forbidden, "/api/users"))
        // Still 1: neither plain error broadcasts.
        assertEquals(1, broadcasts)
    }

    /**
     * A LocalStore holding nothing: its reads give null, an empty string or false, and put,
     * delete, saveToken and clear do nothing.
     */
    private object NoCredentials : LocalStore {
        override val first: String? = null
        override fun put(username: String, password: String) {}
        override fun delete(value: String?) {}
        override fun getAll() = ""
        override val last: String? = null
        override var name: String? = null
        override fun saveToken(token: String) {}
        override val path: String? = null
        override fun clear() {}
        override val hasData = false
    }
}
