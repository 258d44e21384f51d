package app.cache

import app.stream.SharedStream
import app.stream.toSharedStream
import io.reactivex.rxjava3.core.Observable

/**
 * Runs [load] once per distinct request and gives later requests of the same value the cached
 * result.
 */
class RequestCache<I : Any, O : Any>(private val load: (I) -> Observable<O>) {
    private val results = HashMap<I, Observable<O>>()

    fun request(requests: SharedStream<I>): SharedStream<O> =
        requests.flatMap { input -> synchronized(results) { results.getOrPut(input) { load(input).cache() } }.toSharedStream() }
}

fun <I : Any, O : Any> requestCache(load: (I) -> Observable<O>): RequestCache<I, O> = RequestCache(load)
