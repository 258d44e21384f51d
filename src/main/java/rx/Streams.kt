package rx

import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservable
import hi.fromObservableWithDefault
import io.reactivex.rxjava3.core.Observable

fun <E : Any> Observable<E>.toStream(): SharedSource<MigrationEngine, E> = fromObservable()

fun <E : Any> asStream(source: Observable<E>): SharedSource<MigrationEngine, E> = source.fromObservable()

fun <E : Any> Observable<E>.asSource(): SharedSource<MigrationEngine, E> = fromObservable()

/** Maps each item with [mapper] and shares the result. */
fun <E : Any, R : Any> Observable<E>.mapToStream(mapper: (E) -> R): SharedSource<MigrationEngine, R> = map { mapper(it) }.fromObservable()

/** Emits [default] when the source completes without items. */
fun <E : Any> Observable<E>.singleDefault(default: E): SharedSource<MigrationEngine, E> = defaultIfEmpty(default).fromObservable()
