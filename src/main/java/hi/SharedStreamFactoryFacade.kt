/*
 * Gives static entry points that forward to extension functions on Observable, so Java and Kotlin
 * callers can write SharedStreamFactory.name(source). Several members are aliases. from and
 * fromSubject match fromObservable, fromWithDefault matches fromObservableWithDefault, and
 * fromSingle matches fromObservableWithFallback.
 */
package hi

import app.migration.MigrationEngine
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

// Object facade over the top-level functions of SharedStreamFactory.kt, as the callers write them.
object SharedStreamFactory {
    @JvmStatic fun <E : Any> fromObservable(source: Observable<E>) = source.fromObservable()
    @JvmStatic fun <E : Any> from(source: Observable<E>) = source.fromObservable()
    @JvmStatic fun <E : Any> fromSubject(source: Observable<E>) = source.fromObservable()
    @JvmStatic fun <E : Any> fromObservableWithDefault(source: Observable<E>, element: E) = source.fromObservableWithDefault(element)
    @JvmStatic fun <E : Any> fromWithDefault(source: Observable<E>, element: E) = source.fromObservableWithDefault(element)
    @JvmStatic fun <E : Any> fromObservableWithFallback(source: Observable<E>, resumeWith: (Throwable) -> SharedSource<MigrationEngine, E>) =
        source.fromObservableWithFallback(resumeWith)
    @JvmStatic fun <E : Any> fromSingle(source: Observable<E>, resumeWith: (Throwable) -> SharedSource<MigrationEngine, E>) =
        source.fromObservableWithFallback(resumeWith)
    /**
     * Passes onError through unchanged to fromObservableOrError.
     */
    @JvmStatic fun <E : Any> toObservableOrError(source: Observable<E>, onError: (Throwable) -> Unit) = source.fromObservableOrError(onError)
    /**
     * Unlike the WithDefault variants, this calls startWithItem(element) on whatever
     * fromObservable returns.
     */
    @JvmStatic fun <E : Any> fromObservableStartingWith(source: Observable<E>, element: E) = source.fromObservable().startWithItem(element)

    // The source as a Flowable with the LATEST backpressure SharedSource uses.
    @JvmStatic fun <E : Any> asSharedSource(source: Observable<E>): Flowable<E> = source.toFlowable(BackpressureStrategy.LATEST)
}

/**
 * A top-level twin of fromObservableWithDefault for callers that call the function directly rather
 * than through the object.
 */
fun <E : Any> fromObservableOrDefault(source: Observable<E>, element: E) = source.fromObservableWithDefault(element)
