package relays

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A relay of events: like a PublishSubject, but it never terminates, so it has no onError or
 * onComplete. Values emitted before a subscription are not replayed.
 */
class EventRelay<T : Any> : Observable<T>() {
    private val subject: PublishSubject<T> = PublishSubject.create()

    fun emit(value: T) = subject.onNext(value)

    fun submit(value: T) = subject.onNext(value)

    fun accept(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }
}
