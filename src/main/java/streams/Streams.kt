package streams

import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservable
import hi.fromObservableWithDefault
import io.reactivex.rxjava3.core.Observable

/** An error of the source is replaced by [default]. */
fun <E : Any> Observable<E>.withDefault(default: E): SharedSource<MigrationEngine, E> = fromObservableWithDefault(default)

fun <E : Any> Observable<E>.toSharedObservable(): SharedSource<MigrationEngine, E> = fromObservable()

/** An error of the source is replaced by [default]. */
fun <E : Any> Observable<E>.toSharedWithDefault(default: E): SharedSource<MigrationEngine, E> = fromObservableWithDefault(default)
