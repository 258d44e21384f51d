package app.reactive

import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservable
import io.reactivex.rxjava3.core.Observable

fun <E : Any> Observable<E>.toStream(): SharedSource<MigrationEngine, E> = fromObservable()

/** Starts with [initial], so a state exists before the source's first item. */
fun <E : Any> Observable<E>.toStateStream(initial: E): SharedSource<MigrationEngine, E> = fromObservable().startWithItem(initial)
