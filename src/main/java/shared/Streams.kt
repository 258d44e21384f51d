package shared

import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservable
import io.reactivex.rxjava3.core.Observable

/** Starts with [initial] before the items of [source]. */
fun <E : Any> toSharedSource(source: Observable<E>, initial: E): SharedSource<MigrationEngine, E> =
    source.fromObservable().startWithItem(initial)

fun <E : Any> Observable<E>.asSharedSource(): SharedSource<MigrationEngine, E> = fromObservable()

/** Starts with [initial], so a state exists before the source's first item. */
fun <E : Any> Observable<E>.asStateSource(initial: E): SharedSource<MigrationEngine, E> = fromObservable().startWithItem(initial)
