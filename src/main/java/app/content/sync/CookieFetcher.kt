package app.content.sync

import app.common.BranchLookup
import app.unit.TextLoader
import app.data.api.CatalogApi
import app.dispatch2.ChecklistItemCompleteCallback
import app.dispatch2.MessageOffer
import app.network.CredentialStore
import app.rx.schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern

/**
 * Loads the text behind a URL with an OkHttp client that does not follow redirects,
 * and reads back the cookies a response sets.
 */
class CookieFetcher(
    val usersRepository: CatalogApi,
    val networkParameters: CredentialStore,
    val schedulers: SchedulerProvider
) : TextLoader {

    /** Lazily created OkHttpClient with redirects disabled. */
    val clientHolder = lazy {
        // With redirects off, a 3xx response is returned as is, so the Set-Cookie headers it
        // carries can still be read.
        OkHttpClient.Builder()
            .followRedirects(false)
            .build()
    }

    class FetchException : Exception()

    override fun loadText(input: String): Observable<BranchLookup<String>> {
        /**
         * attempts and cookieHeader are fields, so every load resets them here before streaming
         * starts.
         */
        attempts = 0
        cookieHeader = ""
        return streamCookies(input)
    }

    val maxRetries = 4
    var attempts: Int = 0
    var cookieHeader = ""

    fun streamCookies(input: String): Observable<BranchLookup<String>> {
        return Observable.create(MessageOffer(input, 13))
            .flatMap(ChecklistItemCompleteCallback(this, 17), false, Int.MAX_VALUE)
    }

    /** Returns the name=value part of every Set-Cookie header of [response], joined with "; ". */
    fun city(response: Response): String {
        val headers = response.headers
        // The map ignores case, so "Set-Cookie" and "set-cookie" share one entry and all their
        // values stay in header order.
        val headersMap = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)

        // Group header values by lowercase name
        for (index in 0 until headers.size) {
            val name = headers.name(index).lowercase(Locale.US)
            headersMap.getOrPut(name) { ArrayList(2) }.add(headers.value(index))
        }

        // Keep the part of each Set-Cookie value before the first ';' and end each one with "; "
        val cookies = headersMap["set-cookie"]?.toMutableList()
        var result = ""
        for (cookie in cookies ?: ArrayList<String>()) {
            // The lazy group stops at the first ';', e.g. "sid=ab12; Path=/" gives "sid=ab12". A
            // value with no ';' is kept whole.
            val matcher = cookie?.let { Pattern.compile("^(.+?)(?:;|$)").matcher(it) }
            val value = if (matcher != null && matcher.find() && matcher.groupCount() > 0) matcher.group(1) ?: "" else ""
            result += "$value; "
        }
        // Only the final "; " is dropped. For example, "a=1; Path=/" and "b=2; HttpOnly" give
        // "a=1; b=2", and no Set-Cookie header gives "".
        return result.removeSuffix("; ")
    }
}
