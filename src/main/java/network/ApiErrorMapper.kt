/*
 * Builds the OkHttp clients and turns failed calls into ApiFailure values. Both lazy clients come
 * from one builder with AuthInterceptor and optional logging, and they differ only in redirect
 * handling. mapError sorts throwables by type, and HTTP errors that carry a response go on to
 * buildErrorResult, which parses the error body. Logger, mapper and network state are resolved
 * through small KoinComponent holders bound to KoinHolder's Koin, created anew on each call.
 */
package network

import app.config.AppConfig
import app.di.KoinHolder
import app.error.AppException
import app.error2.ApiErrorCode
import app.error2.ErrorCarrier
import app.headers.HeadersProvider
import app.mapping.ModelMapper
import app.network.CredentialStore
import app.network.UserAccountStore
import app.result.ApiFailure
import app.util2.LogSink
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiBaseResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * Implementation of [ApiErrorHandler].
 *
 * @property log The logging utility used by the HTTP logging interceptor.
 * @property config The configuration deciding whether the HTTP logging interceptor is added.
 * @property headersProvider The provider for generating API headers.
 * @property networkParameters Network parameters deciding which requests get authentication headers.
 */
class ApiErrorMapper(
    private val log: LogSink,
    private val config: AppConfig,
    internal val headersProvider: HeadersProvider,
    internal val networkParameters: CredentialStore,
) : ApiErrorHandler {
    /**
     * Exposed as client and follows redirects. noAuthClientLazy shares buildClient, so it carries
     * the same interceptors but does not follow redirects.
     */
    private val authClientLazy = lazy { buildClient().followRedirects(true).build() }
    val noAuthClientLazy = lazy { buildClient().followRedirects(false).build() }

    override val client: OkHttpClient
        get() = authClientLazy.value

    private fun buildClient(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .apply {
                // Added first, so the logging interceptor sees the request after the headers have
                // been added.
                addInterceptor(AuthInterceptor(this@ApiErrorMapper))
                if (config.isInterceptorEnabled()) {
                    HttpLoggingInterceptor { message -> log.debug(message, null) }.apply {
                        // BASIC logs only the request and response lines, not headers or bodies.
                        level = HttpLoggingInterceptor.Level.BASIC
                    }.also(::addInterceptor)
                }
            }
    }

    internal class ExceptionLogHolder : KoinComponent {
        val logger: LogSink by inject()

        override fun getKoin(): Koin = KoinHolder.koinInstance.koin
    }

    override fun mapError(error: Throwable, r: Request): ApiFailure {
        ExceptionLogHolder().logger.error(error)
        return when {
            // When a response exists, the status code and request are taken from the raw response
            // rather than from r.
            error is HttpException -> when (val response = error.response()) {
                null -> (AppException.ServerUnavailableException(error))
                    .run { ApiFailure(this, r) }

                else -> buildErrorResult(response.errorBody(), response.raw().code, response.raw().request)
            }

            error is JsonDataException || error is JsonEncodingException -> (AppException.Wrapped(error))
                .run { ApiFailure(this, r) }

            // Must come before the IOException branch. An UnknownHostException while the network
            // is active falls through to it and becomes ServerUnavailableException.
            error is UnknownHostException && !NetworkInfoHolder().networkInfo.isActive() ->
                ApiFailure(AppException.Offline, r)

            error is IOException -> (AppException.ServerUnavailableException(error))
                .run { ApiFailure(this, r) }

            else -> ApiFailure(AppException.Unknown, r)
        }
    }

    internal class ApiErrorLogHolder : KoinComponent {
        val logger: LogSink by inject()

        override fun getKoin(): Koin = KoinHolder.koinInstance.koin
    }

    override fun buildErrorResult(
        response: ResponseBody?,
        code: Int,
        request: Request
    ): ApiFailure {
        // OkHttp bodies can be read only once, so the text is kept here for both parsing and
        // logging.
        val errorShared: String? = response?.string()

        val mapper = object : KoinComponent {
            val mapper: ModelMapper by inject()

            override fun getKoin(): Koin = KoinHolder.koinInstance.koin
        }.mapper

        // A null or empty body yields no base response. A body that fails to parse is logged and
        // also yields null.
        val baseResponse = when (errorShared) {
            null -> null
            else -> when {
                errorShared.length > 0 -> try {
                    mapper.fromJson(errorShared, ApiBaseResponseJson::class.java)
                } catch (exception: Throwable) {
                    object : KoinComponent {
                        val logger: LogSink by inject()

                        override fun getKoin(): Koin = KoinHolder.koinInstance.koin
                    }.logger.error(exception)
                    null
                }

                else -> null
            }
        }

        val error = ApiErrorJson().apply {
            // Without an ErrorCarrier, the code falls back to ApiErrorCode.unknown and the
            // description stays null.
            this.code = (baseResponse?.error as? ErrorCarrier)?.code ?: ApiErrorCode.unknown
            this.description = when (val carrier = baseResponse?.error as? ErrorCarrier) {
                null -> null
                else -> carrier.description
            }
        }
        ApiErrorLogHolder()
            .logger.debug("⛔ API Error - $errorShared", null)

        // Carries the HTTP status passed in, which for HttpException is the raw response code, not
        // anything parsed from the body.
        return (AppException.Server(code, error, request.url.toString()))
            .run { ApiFailure(this, request) }
    }

    internal class NetworkInfoHolder : KoinComponent {
        val networkInfo: UserAccountStore by inject()

        override fun getKoin(): Koin = KoinHolder.koinInstance.koin
    }
}
