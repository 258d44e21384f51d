package stream

import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservable
import hi.fromObservableWithDefault
import io.reactivex.rxjava3.core.Observable

fun <E : Any> Observable<E>.toStream(): SharedSource<MigrationEngine, E> = fromObservable()

fun <E : Any> Observable<E>.asStream(): SharedSource<MigrationEngine, E> = fromObservable()

/** Maps each item with [mapper] and shares the result. */
fun <E : Any, R : Any> Observable<E>.asStream(mapper: (E) -> R): SharedSource<MigrationEngine, R> = map { mapper(it) }.fromObservable()

fun <E : Any, R : Any> Observable<E>.asStreamOf(mapper: (E) -> R): SharedSource<MigrationEngine, R> = asStream(mapper)

/** An error of the source is replaced by [default]. */
fun <E : Any> Observable<E>.asStreamWithDefault(default: E): SharedSource<MigrationEngine, E> = fromObservableWithDefault(default)

fun <E : Any> Observable<E>.toSharedSource(): SharedSource<MigrationEngine, E> = fromObservable()

/** Starts with [initial] before the items of the source. */
fun <E : Any> Observable<E>.toSharedSourceWith(initial: E): SharedSource<MigrationEngine, E> = fromObservable().startWithItem(initial)

fun <E : Any> Observable<E>.asSource(): SharedSource<MigrationEngine, E> = fromObservable()

/** An error of the source is replaced by [default]. */
fun <E : Any> Observable<E>.asSource(default: E): SharedSource<MigrationEngine, E> = fromObservableWithDefault(default)

fun <E : Any, R : Any> Observable<E>.mapSource(mapper: (E) -> R): SharedSource<MigrationEngine, R> = asStream(mapper)
