package service

import com.ixnolor.android.core.platform.data.entities.generated.server.DomainCheckResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.SignInResponseJson
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The session calls that ApiExecutor and ApiSession run: sign-in, the signed-in profile, the
 * domain check and the domain map.
 */
interface AuthService {
    /** [authorization] is the whole Authorization header value (HeadersProvider.buildHeader). */
    @POST("login")
    fun authenticate(@Header("Authorization") authorization: String): Observable<SignInResponseJson>

    @GET("profile")
    fun getProfile(): Observable<UserProfileJson>

    /** Fails when the stored domain (and branch) is not one the server serves; else tells how it signs in. */
    @GET("domain")
    fun checkDomain(): Observable<DomainCheckResponseJson>

    /** [url] is absolute; the reply is the domain that [host] maps to. */
    @GET
    fun domainMap(@Url url: String, @Query("host") host: String): Observable<String>
}
