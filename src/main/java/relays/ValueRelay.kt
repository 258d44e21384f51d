package relays

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A relay that holds its latest value, like a BehaviorSubject without onError or onComplete; a new
 * subscriber gets the latest value first.
 */
class ValueRelay<T : Any> private constructor() : Observable<T>() {
    private val subject: BehaviorSubject<T> = BehaviorSubject.create()

    fun emit(value: T) = subject.onNext(value)

    /** The latest value, null before the first one. */
    fun getValue(): T? = subject.value

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    companion object {
        @JvmStatic fun <T : Any> create(): ValueRelay<T> = ValueRelay()
    }
}
