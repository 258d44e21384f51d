package sharedsequence

import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservable
import io.reactivex.rxjava3.core.Observable

typealias SharedSequence<Strategy, Element> = SharedSource<Strategy, Element>

fun <E : Any> Observable<E>.asDriver(): SharedSource<MigrationEngine, E> = fromObservable()

/** Starts with [initial], so subscribers have a value before the source's first one. */
fun <E : Any> Observable<E>.asDriver(initial: E): SharedSource<MigrationEngine, E> = fromObservable().startWithItem(initial)
