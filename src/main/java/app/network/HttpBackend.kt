package app.network

import android.content.Context
import android.net.Uri
import app.activity.Wrapper
import app.config.AppConfig
import app.error.AppException
import app.outcome.Outcome
import app.result.ApiFailure
import auth.AuthErrorHandler
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import network.ApiErrorHandler
import network.UriRequestBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import service.AuthService
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Where the API calls go. A request is built against [PLACEHOLDER_HOST]; [DomainUrlInterceptor]
 * points it at the signed-in domain (CredentialStore.apiBaseUrl: the scheme, the domain the user
 * entered and the host of AppSettings), and when the system property `backend.url` is set
 * (read once, at start), [BackendUrlInterceptor] points every call at that address instead.
 */
object BackendUrl {
    const val PLACEHOLDER_HOST = "backend.invalid"

    /** The `backend.url` system property, for example http://localhost:8080. */
    @JvmField
    val override: HttpUrl? = System.getProperty("backend.url")?.trim()?.takeIf { it.isNotEmpty() }?.toHttpUrlOrNull()
}

/** Points a request built against the placeholder host at the signed-in domain. */
class DomainUrlInterceptor(private val credentials: CredentialStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host != BackendUrl.PLACEHOLDER_HOST) return chain.proceed(request)
        val domain = try {
            credentials.apiBaseUrl.toHttpUrlOrNull()
        } catch (e: RuntimeException) {
            null
        } ?: throw IOException("No domain is stored")
        val url = request.url.newBuilder().scheme(domain.scheme).host(domain.host).port(domain.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

/**
 * Sends every request to [backend] when it is set, keeping its path and query; the host the call
 * was meant for goes along in X-Forwarded-Host.
 */
class BackendUrlInterceptor(private val backend: HttpUrl?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (backend == null) return chain.proceed(request)
        val prefix = backend.encodedPath.trimEnd('/')
        val url = request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port)
            .encodedPath(prefix + request.url.encodedPath).build()
        return chain.proceed(
            request.newBuilder().url(url).header("X-Forwarded-Host", request.url.host).build()
        )
    }
}

/** The Moshi of the API: the generated adapters, and [JsonClassFallbackFactory] where one is missing. */
fun createBackendMoshi(): Moshi = Moshi.Builder().add(JsonClassFallbackFactory).build()

/**
 * For a `@JsonClass(generateAdapter = true)` class that has no generated `<Name>JsonAdapter` class,
 * an adapter over its fields (named by their @Json annotation, else by the field name).
 */
object JsonClassFallbackFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        if (annotations.isNotEmpty() || raw.getAnnotation(JsonClass::class.java)?.generateAdapter != true) return null
        val generated = try {
            Class.forName(raw.name + "JsonAdapter", false, raw.classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
        return if (generated != null) null else FieldsJsonAdapter(raw, moshi).nullSafe()
    }

    private class FieldsJsonAdapter(raw: Class<*>, moshi: Moshi) : JsonAdapter<Any>() {
        private val constructor = raw.getDeclaredConstructor().apply { isAccessible = true }
        private val fields: Map<String, Pair<Field, JsonAdapter<Any>>> =
            generateSequence<Class<*>>(raw) { it.superclass }.takeWhile { it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                .mapNotNull { field ->
                    try {
                        field.isAccessible = true
                        (field.getAnnotation(Json::class.java)?.name ?: field.name) to (field to moshi.adapter<Any>(field.genericType))
                    } catch (e: RuntimeException) {
                        null
                    }
                }.toMap()

        override fun fromJson(reader: JsonReader): Any {
            val value = constructor.newInstance()
            reader.beginObject()
            while (reader.hasNext()) {
                val entry = fields[reader.nextName()]
                if (entry == null) reader.skipValue()
                else entry.second.fromJson(reader).let { if (it != null || !entry.first.type.isPrimitive) entry.first.set(value, it) }
            }
            reader.endObject()
            return value
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            writer.beginObject()
            fields.forEach { (name, entry) -> writer.name(name); entry.second.toJson(writer, entry.first.get(value)) }
            writer.endObject()
        }
    }
}

/**
 * Reads replies with Moshi (the generated adapters of the JSON classes; a Wrapper reply is an
 * UploadedAttachmentResponseJson), writes bodies by the runtime class of each value (the API's
 * parameter types are interfaces such as Attachment or Timing), and sends a Uri as its content.
 */
class BackendConverterFactory(private val moshi: Moshi, private val context: Context?) : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter = moshi.adapter<Any>(if (type == Wrapper::class.java) UploadedAttachmentResponseJson::class.java else type)
        return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.source()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
        if (value is Uri) requireNotNull(context) { "Uploads need a Context" }.let { ctx ->
            FileRequestBody(UriRequestBody(value, ctx, progressSink()),
                app.mapping.ModelMapper.getDisplayName(value, ctx.contentResolver) ?: value.lastPathSegment ?: "attachment")
        }
        else toJson(value).toRequestBody(JSON)
    }

    private fun toJson(value: Any?): String = when (value) {
        null -> "null"
        is Collection<*> -> value.joinToString(",", "[", "]") { toJson(it) }
        is Map<*, *> -> value.entries.joinToString(",", "{", "}") { moshi.adapter(String::class.java).toJson(it.key.toString()) + ":" + toJson(it.value) }
        else -> moshi.adapter<Any>(value.javaClass).toJson(value)
    }

    /** Upload progress has no listener through Retrofit; the final reply is what the call gives. */
    private fun progressSink(): ObservableEmitter<Wrapper> {
        var sink: ObservableEmitter<Wrapper>? = null
        Observable.create<Wrapper> { sink = it }.subscribe({}, {})
        return sink!!
    }

    companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

/**
 * Adapts each call to an Observable of its reply. An error reply or a failed call reaches the
 * observer as the ApiFailure that [errorHandler] (ApiErrorMapper) makes of it.
 */
class BackendCallAdapterFactory(private val errorHandler: ApiErrorHandler, private val authErrors: AuthErrorHandler?) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Observable::class.java || returnType !is ParameterizedType) return null
        val replyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Observable<Any>> {
            override fun responseType(): Type = replyType
            override fun adapt(call: Call<Any>): Observable<Any> = CallObservable(call, errorHandler, authErrors)
        }
    }
}

/**
 * One run of [call] per subscription; [call]'s request is what ApiExecutor pairs the result with.
 * With [authErrors], an error reply goes through its reaction to HTTP errors.
 */
class CallObservable<T : Any>(val call: Call<T>, private val errorHandler: ApiErrorHandler, private val authErrors: AuthErrorHandler? = null) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        if (authErrors != null) return authErrors.handle { CallObservable(call, errorHandler) }.subscribe(observer)
        val running = call.clone()
        val disposable = Disposable.fromAction { running.cancel() }
        observer.onSubscribe(disposable)
        val failure: Throwable? = try {
            val response = executeThroughInterrupts(running, disposable)
            if (response.isSuccessful) {
                response.body()?.let { if (!disposable.isDisposed) observer.onNext(it) }
                null
            } else errorHandler.buildErrorResult(response.errorBody(), response.code(), response.raw().request)
        } catch (e: Throwable) {
            errorHandler.mapError(e, running.request())
        }
        if (disposable.isDisposed) return
        if (failure != null) observer.onError(failure) else observer.onComplete()
    }
}

/**
 * Runs [call] on the subscribing thread. That thread may be a debounce's timer, which is interrupted
 * when a newer item replaces the one still being handled; such an interrupt is not a cancel of this
 * call (that disposes [disposable]), so the call is made again.
 */
private fun <T> executeThroughInterrupts(call: Call<T>, disposable: Disposable): retrofit2.Response<T> {
    var running = call
    while (true) {
        try {
            return running.execute()
        } catch (e: java.io.InterruptedIOException) {
            // A timeout, or this call's own cancel, ends the call; Thread.interrupted() clears the flag.
            if (disposable.isDisposed || !Thread.interrupted()) throw e
            running = call.clone()
        }
    }
}

/**
 * Runs a session call and pairs its request with the outcome: the reply and AppException.Success,
 * or no reply and the error (a 401 reply is AppException.Unauthorized, another error reply
 * AppException.HttpError). The headers follow AuthInterceptor's rules, whatever [hasAuth] says.
 */
class HttpApiExecutor(private val service: AuthService) : ApiExecutor {
    override fun <T : Any> execute(block: (AuthService) -> Observable<T>, hasAuth: Boolean): Observable<Pair<Request, Outcome<T>>> {
        val source = block(service)
        val request = (source as? CallObservable<*>)?.call?.request()
            ?: Request.Builder().url("https://${BackendUrl.PLACEHOLDER_HOST}/").build()
        return source.map { Pair(request, Outcome(it, AppException.Success as AppException)) }
            .onErrorReturn { error -> Pair((error as? ApiFailure)?.request ?: request, Outcome<T>(null, outcomeError(error))) }
    }

    private fun outcomeError(error: Throwable): AppException =
        when (val e = (error as? ApiFailure)?.appException ?: error as? AppException ?: AppException.Wrapped(error)) {
            is AppException.Server -> if (e.code == 401) AppException.Unauthorized else AppException.HttpError(e.code, e.error)
            else -> e
        }
}

/** A file sent as a part of a multipart upload, with its name. */
class FileRequestBody(private val body: RequestBody, val fileName: String) : RequestBody() {
    override fun contentType() = body.contentType()
    override fun contentLength() = body.contentLength()
    override fun writeTo(sink: okio.BufferedSink) = body.writeTo(sink)
}

/**
 * Gives each file part of a multipart upload its file name (the filename of its
 * Content-Disposition): a server takes a part as an uploaded file only with one.
 */
object FilePartNameInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body as? okhttp3.MultipartBody
        if (body == null || body.parts.none { it.body is FileRequestBody }) return chain.proceed(request)
        val named = okhttp3.MultipartBody.Builder(body.boundary).setType(body.type)
        for (part in body.parts) {
            val file = part.body as? FileRequestBody
            val headers = part.headers
            if (file == null || headers == null) named.addPart(part)
            else named.addPart(headers.newBuilder().removeAll("Content-Disposition").addUnsafeNonAscii("Content-Disposition",
                headers["Content-Disposition"] + "; filename=\"" + file.fileName.replace("\"", "") + "\"").build(), file)
        }
        return chain.proceed(request.newBuilder().method(request.method, named.build()).build())
    }
}

/**
 * The Retrofit instance of the API: ApiErrorMapper's client (AuthInterceptor, logging) with the
 * domain and `backend.url` interceptors around it, the JSON converter and the Observable adapter
 * (whose error replies go through [authErrors]).
 */
fun createBackendRetrofit(
    context: Context?,
    config: AppConfig,
    credentials: CredentialStore,
    errorHandler: ApiErrorHandler,
    authErrors: AuthErrorHandler? = null,
    backendUrl: HttpUrl? = BackendUrl.override,
): Retrofit {
    val client = errorHandler.client.newBuilder()
        .apply { interceptors().add(0, DomainUrlInterceptor(credentials)) }
        .addInterceptor(BackendUrlInterceptor(backendUrl))
        .addInterceptor(FilePartNameInterceptor)
        .callTimeout(config.timeoutSeconds * 3, TimeUnit.SECONDS)
        .build()
    return Retrofit.Builder()
        .baseUrl("https://${BackendUrl.PLACEHOLDER_HOST}" + config.apiPath)
        .client(client)
        .addConverterFactory(BackendConverterFactory(createBackendMoshi(), context?.applicationContext))
        .addCallAdapterFactory(BackendCallAdapterFactory(errorHandler, authErrors))
        .build()
}

/** The app's API (app/network/ApiService.kt) over HTTP. */
fun createApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

/** The session calls (sign-in, profile, domain check, domain map) over HTTP. */
fun createAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

/** The ApiExecutor that UserSession and DomainRepository run their session calls with. */
fun createApiExecutor(retrofit: Retrofit): ApiExecutor = HttpApiExecutor(createAuthService(retrofit))
