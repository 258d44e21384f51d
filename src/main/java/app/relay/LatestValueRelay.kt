package app.relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A relay of values that never ends: each new subscriber gets the latest value, then the next ones. */
class LatestValueRelay<T : Any> private constructor() : Observable<T>() {

    private val subject: BehaviorSubject<T> = BehaviorSubject.create()

    fun accept(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    companion object {
        fun <T : Any> create(): LatestValueRelay<T> = LatestValueRelay()
    }
}
