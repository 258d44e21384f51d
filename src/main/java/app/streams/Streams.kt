/*
 * Wraps an Observable as a SharedSource under the MigrationEngine strategy, through functions of
 * one object.
 */
package app.streams

import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservable
import hi.fromObservableWithDefault
import io.reactivex.rxjava3.core.Observable

object Streams {
    /**
     * Same as calling fromObservable on the source directly.
     */
    fun <E : Any> of(source: Observable<E>): SharedSource<MigrationEngine, E> = source.fromObservable()

    /** An error of the source is replaced by [default]. */
    fun <E : Any> withDefault(source: Observable<E>, default: E): SharedSource<MigrationEngine, E> =
        source.fromObservableWithDefault(default)
}
