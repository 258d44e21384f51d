package app.rx.operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * The elements of [source] that [callback] lets through.
 */
class CallbackObservable<T : Any>(
    private val source: Observable<T>,
    private val callback: (T) -> Boolean
) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        source.filter { callback(it) }.subscribe(observer)
    }
}
