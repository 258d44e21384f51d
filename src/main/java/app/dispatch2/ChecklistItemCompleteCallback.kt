package app.dispatch2

import app.common.BranchLookup
import app.content.sync.ContentSynchronizer
import app.content.sync.CookieFetcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import okhttp3.Request

/**
 * As a consumer, logs a failed user refresh of the ContentSynchronizer in [owner]. As a function,
 * loads a URL for the CookieFetcher in [owner]: the cookies each response sets are kept, a redirect
 * is followed by hand (up to maxRetries times), and the final body arrives as a BranchLookup (a
 * failure as its error). [case] numbers the call site.
 */
class ChecklistItemCompleteCallback(private val owner: Any, private val case: Int) :
    Consumer<Throwable>, Function<String, ObservableSource<BranchLookup<String>>> {

    override fun accept(error: Throwable) {
        (owner as ContentSynchronizer).log.error(error, "Refreshing the user failed")
    }

    override fun apply(url: String): ObservableSource<BranchLookup<String>> {
        val fetcher = owner as CookieFetcher
        return Observable.fromCallable {
            val request = Request.Builder().url(url)
            if (fetcher.cookieHeader.isNotEmpty())
                request.header("Cookie", fetcher.cookieHeader)
            fetcher.clientHolder.value.newCall(request.build()).execute()
        }.subscribeOn(fetcher.schedulers.io()).flatMap { response ->
            response.use {
                val cookies = fetcher.city(it)
                if (cookies.isNotEmpty())
                    fetcher.cookieHeader = if (fetcher.cookieHeader.isEmpty()) cookies else "${fetcher.cookieHeader}; $cookies"
                val location = it.header("Location")
                if (it.isRedirect && location != null) {
                    fetcher.attempts++
                    if (fetcher.attempts > fetcher.maxRetries)
                        Observable.just(BranchLookup.error<String>(CookieFetcher.FetchException()))
                    else
                        fetcher.streamCookies(it.request.url.resolve(location)?.toString() ?: location)
                } else if (it.isSuccessful) {
                    Observable.just(BranchLookup(it.body?.string()))
                } else {
                    Observable.just(BranchLookup.error<String>(CookieFetcher.FetchException()))
                }
            }
        }.onErrorReturn { BranchLookup.error(it) }
    }
}
