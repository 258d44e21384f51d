/*
 * Wraps an Observable as a SharedSource under the MigrationEngine strategy.
 */
package app.rx

import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservable
import io.reactivex.rxjava3.core.Observable

fun <E : Any> Observable<E>.shared(): SharedSource<MigrationEngine, E> = fromObservable()

/**
 * Keeps the strategy S and puts item first.
 */
fun <S : hi.SharingStrategy, E> SharedSource<S, E>.startWithValue(item: E): SharedSource<S, E> = startWithItem(item)
