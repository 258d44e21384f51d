/*
 * Combines SharedSource streams over MigrationEngine, and turns Observables into them. merge and
 * the two-source combineLatest hand their sources straight to SharedSource.
 */
package app.driver

import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservable
import hi.fromObservableWithDefault
import io.reactivex.rxjava3.core.Observable

object Driver {
    fun <E> merge(sources: List<SharedSource<MigrationEngine, out E>>): SharedSource<MigrationEngine, E> =
        SharedSource.mergeAll(sources)

    fun <A, B> combineLatest(
        source1: SharedSource<MigrationEngine, out A>,
        source2: SharedSource<MigrationEngine, out B>
    ): SharedSource<MigrationEngine, Pair<A, B>> = SharedSource.combineLatestTwo(source1, source2) { a: A, b: B -> Pair(a, b) }

    /**
     * The three sources are combined as two pairwise steps: the first two into a Pair, then that
     * Pair with the third, which is unpacked into a Triple.
     */
    fun <A, B, C> combineLatest(
        source1: SharedSource<MigrationEngine, out A>,
        source2: SharedSource<MigrationEngine, out B>,
        source3: SharedSource<MigrationEngine, out C>
    ): SharedSource<MigrationEngine, Triple<A, B, C>> =
        SharedSource.combineLatestTwo(SharedSource.combineLatestTwo(source1, source2) { a: A, b: B -> Pair(a, b) }, source3) { ab: Pair<A, B>, c: C ->
            Triple(ab.first, ab.second, c)
        }
}

fun <E : Any> Observable<E>.asDriver(): SharedSource<MigrationEngine, E> = fromObservable()

/** An error of the source is replaced by [default]. */
fun <E : Any> Observable<E>.asDriverOrDefault(default: E): SharedSource<MigrationEngine, E> = fromObservableWithDefault(default)
