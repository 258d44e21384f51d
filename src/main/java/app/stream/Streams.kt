package app.stream

import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservable
import hi.fromObservableOrError
import hi.fromObservableWithDefault
import io.reactivex.rxjava3.core.Observable

typealias ProgressRelay = hi.CounterSubject

typealias ScopedStream<Strategy, Element> = SharedSource<Strategy, Element>

fun <E : Any> Observable<E>.toStream(): SharedSource<MigrationEngine, E> = fromObservable()

fun <E : Any> Observable<E>.asStream(): SharedSource<MigrationEngine, E> = fromObservable()

fun <E : Any> Observable<E>.toSharedSource(): SharedSource<MigrationEngine, E> = fromObservable()

/** An error of the source is replaced by [default]. */
fun <E : Any> Observable<E>.toStreamFrom(default: E): SharedSource<MigrationEngine, E> = fromObservableWithDefault(default)

/** Starts with [initial] before the items of the source. */
fun <E : Any> Observable<E>.asStreamStartingWith(initial: E): SharedSource<MigrationEngine, E> = fromObservable().startWithItem(initial)

fun <E : Any> Observable<E>.asSharedStream(): SharedSource<MigrationEngine, E> = fromObservable()

/** An error of the source is replaced by [default]. */
fun <E : Any> Observable<E>.asSharedStream(default: E): SharedSource<MigrationEngine, E> = fromObservableWithDefault(default)

/** An error of the source is replaced by [fallback]. */
fun <E : Any> Observable<E>.withFallback(fallback: E): SharedSource<MigrationEngine, E> = fromObservableWithDefault(fallback)

/** An error of the source goes to [onError] and the stream completes. */
fun <E : Any> Observable<E>.mapErrorsToSource(onError: (Throwable) -> Unit): SharedSource<MigrationEngine, E> = fromObservableOrError(onError)

fun <E : Any> Observable<E>.toSharedStream(): SharedSource<MigrationEngine, E> = fromObservable()

/** An error of the source goes to [onError] and the stream completes. */
fun <E : Any> Observable<E>.toSharedStream(onError: (Throwable) -> Unit): SharedSource<MigrationEngine, E> = fromObservableOrError(onError)

fun <E : Any> Observable<E>.asSharedSource(): SharedSource<MigrationEngine, E> = fromObservable()

/** The one-type-argument form the callers write: a source shared with the default strategy. */
typealias SharedStream<E> = SharedSource<MigrationEngine, E>

/** Reports each error of the source to [errorTracker] (MigrationEngine.withErrorTracking). */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.withErrorRelay(errorTracker: hi.ErrorRelay): Observable<T> =
    MigrationEngine.withErrorTracking(this, errorTracker) as Observable<T>
