/*
 * Wraps a Flowable and passes it through a SharingStrategy's share when the wrapper is built. Each
 * instance operator applies one RxJava operator to the shared Flowable and wraps the result in a
 * new SharedSource with the same strategy, so a chain is shared again after every step. Observable
 * input becomes a Flowable that keeps only the newest item under backpressure. The companion
 * factories always give their result MigrationEngine.defaultHelper as its strategy. Subscribing
 * returns a Disposable that the caller disposes to stop the stream.
 */
package hi

import app.migration.MigrationEngine
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * API that wraps a Flowable automatically sharing items across their multiple dependencies.
 */
open class SharedSource<Strategy : SharingStrategy, Element> internal constructor(
        source: Flowable<Element>,
        private val strategy: Strategy
) {

    /**
     * Only the shared Flowable is stored and the raw constructor argument is not kept, so every
     * subscriber goes through strategy.share.
     */
    val source: Flowable<Element> = strategy.share(source)

    /**
     * BackpressureStrategy.LATEST keeps only the newest pending item; if 1, 2 and 3 arrive while
     * the consumer has no outstanding request, it next receives only 3.
     */
    constructor(source: Observable<Element>, strategy: Strategy) : this(
        source.toFlowable(BackpressureStrategy.LATEST),
        strategy
    )


    /**
     * Each call builds a new Observable over the already shared Flowable.
     */
    fun asObservable(): Observable<Element> {
        return Observable.fromPublisher(source)
    }

    /**
     * Emits an item only after time has passed with no newer item. With 300 ms, items at 0, 100
     * and 500 ms give the 100 ms item at 400 ms and the 500 ms item at 800 ms.
     */
    fun debounce(
            time: Long,
            unit: TimeUnit,
            scheduler: Scheduler = Schedulers.computation()
    ): SharedSource<Strategy, Element> {
        return SharedSource(
                source.debounce(time, unit, scheduler),
                strategy
        )
    }

    fun doOnNext(onNext: (element: Element) -> Unit): SharedSource<Strategy, Element> {
        return SharedSource(
                source.doOnNext { onNext(it) },
                strategy
        )
    }

    /**
     * With no error handler, an error from the stream goes to RxJavaPlugins.onError as an
     * OnErrorNotImplementedException.
     */
    fun subscribe(): Disposable {
        return source.subscribe()
    }

    /**
     * Only onNext is handled, so errors behave as in subscribe().
     */
    fun subscribeNext(onNext: (element: Element) -> Unit): Disposable {
        return source.subscribe { item: Element -> onNext(item) }
    }

    /**
     * Creates a [SharedSource] that emits only those items from the source that pass a given predicate.
     *
     * @param predicate
     * A function that determines which items emitted by the source flowable should be emitted.
     * @return A [SharedSource] that emits those elements from the source that pass the predicate.
     */
    fun filter(predicate: (element: Element) -> Boolean): SharedSource<Strategy, Element> {
        val filterFlowable = source.filter { predicate(it) }
        // The filtered Flowable goes through the strategy again, like every other operator result.
        return SharedSource(filterFlowable, strategy)
    }

    /**
     * Creates a [SharedSource] that produces elements from the source.
     *
     * @param mapper
     * A flatMap function that maps each element to a new [SharedSource]
     * @return A [SharedSource] that produces elements from the source.
     */
    fun <R> flatMap(mapper: (element: Element) -> SharedSource<Strategy, R>): SharedSource<Strategy, R> {
        // Because delayErrors is false, the first error from this source or from any inner source
        // ends the result. Up to Flowable.bufferSize() inner sources (128 unless configured) run
        // at once, and their items interleave in arrival order.
        val flatMap = source.flatMap(
                { element: Element -> mapper(element).source },
                false, // delayErrors
                Flowable.bufferSize(), // maxConcurrency
                Flowable.bufferSize()
        ) // bufferSize

        return SharedSource(flatMap, strategy)
    }

    /**
     * A mapper that throws ends the stream with that exception.
     */
    fun <R> map(mapper: (element: Element) -> R): SharedSource<Strategy, R> {
        return SharedSource(source.map { mapper(it) }, strategy)
    }

    /** The strategy every operator result is shared with. */
    val sharingStrategy: Strategy get() = strategy
    /**
     * Returns the same strategy as sharingStrategy.
     */
    val owner: Strategy get() = strategy
    /** The shared Flowable. */
    val stream: Flowable<Element> get() = source
    /**
     * Builds a new Observable on each read, via asObservable.
     */
    val observable: Observable<Element> get() = asObservable()

    /**
     * Alias of subscribeNext.
     */
    fun subscribe(onNext: (element: Element) -> Unit): Disposable = subscribeNext(onNext)

    /** Subscribes for the side effects of the stream only. */
    fun start(): Disposable = subscribe()

    /** Subscribes for the side effects of the stream only. */
    fun drive(): Disposable = subscribe()

    /**
     * Alias of subscribeNext, just as drive() and start() are aliases of subscribe().
     */
    fun drive(onNext: (element: Element) -> Unit): Disposable = subscribeNext(onNext)

    /**
     * Only subscribes with onNext; unlike the companion merge functions, it does not combine
     * sources.
     */
    fun merge(onNext: (element: Element) -> Unit): Disposable = subscribeNext(onNext)

    /**
     * onNext runs after the downstream has received each item, whereas doOnNext runs before.
     */
    fun doAfterNext(onNext: (element: Element) -> Unit): SharedSource<Strategy, Element> {
        return SharedSource(source.doAfterNext { onNext(it) }, strategy)
    }

    /** Same as [switchMap]: only the inner source of the newest element is kept. */
    fun <R> flatMapLatest(mapper: (element: Element) -> SharedSource<Strategy, R>): SharedSource<Strategy, R> =
        switchMap(mapper)

    /** Emits when this source emits, combined with the latest value of other; items before other's first are dropped. */
    fun <Element2, R> withLatestFrom(
            other: SharedSource<*, Element2>,
            combiner: (Element, Element2) -> R
    ): SharedSource<Strategy, R> {
        // Example: this emits a, other emits x, this emits b, other emits y, this emits c, giving
        // combiner(b, x) then combiner(c, y). Emissions of other alone produce nothing.
        return SharedSource(
                source.withLatestFrom(other.source) { element: Element, element2: Element2 -> combiner(element, element2) },
                strategy
        )
    }

    /**
     * Alias of startWithItem.
     */
    fun startWith(item: Element): SharedSource<Strategy, Element> = startWithItem(item)

    /** Maps each element to a source and runs them one after another, in arrival order. */
    fun <R> concatMap(mapper: (element: Element) -> SharedSource<Strategy, R>): SharedSource<Strategy, R> = SharedSource(source.concatMap { mapper(it).source }, strategy)

    /**
     * Alias of doOnNext.
     */
    fun onEach(onNext: (element: Element) -> Unit): SharedSource<Strategy, Element> = doOnNext(onNext)

    /**
     * The item is emitted first, before the source is subscribed.
     */
    fun startWithItem(item: Element): SharedSource<Strategy, Element> {
        return SharedSource(
                source.startWithItem(item),
                strategy
        )
    }

    /**
     * Each new element disposes the inner source of the previous one. If element 1's inner source
     * is still emitting when element 2 arrives, its later items are lost. Each inner source
     * prefetches Flowable.bufferSize() items.
     */
    fun <R> switchMap(mapper: (element: Element) -> SharedSource<Strategy, R>): SharedSource<Strategy, R> {
        return SharedSource(
                source.switchMap(
                        { element: Element -> mapper(element).source },
                        Flowable.bufferSize()
                ), // bufferSize
                strategy
        )
    }

    /**
     * Works like withLatestFrom, but other must use the MigrationEngine strategy; items of this
     * source that arrive before other's first item are dropped.
     */
    fun <Element2, R> combineWith(
            other: SharedSource<MigrationEngine, Element2>,
            combiner: (Element, Element2) -> R
    ): SharedSource<Strategy, R> {
        // Emits when this source emits, combined with the latest value of the other source
        return SharedSource(
                source.withLatestFrom(other.source) { element: Element, element2: Element2 ->
                    combiner(element, element2)
                },
                strategy
        )
    }

    /**
     * Every factory here builds its result with MigrationEngine.defaultHelper.
     */
    companion object {
        /**
         * Emits nothing until all four sources have emitted; after that, each emission from any
         * source calls combiner with the latest value of every source.
         */
        fun <Element1, Element2, Element3, Element4, R> combineLatestFour(
                source1: SharedSource<MigrationEngine, out Element1>,
                source2: SharedSource<MigrationEngine, out Element2>,
                source3: SharedSource<MigrationEngine, out Element3>,
                source4: SharedSource<MigrationEngine, out Element4>,
                combiner: (Element1, Element2, Element3, Element4) -> R
        ): SharedSource<MigrationEngine, R> {
            return SharedSource(
                    Flowable.combineLatest(
                            source1.source,
                            source2.source,
                            source3.source,
                            source4.source
                    ) { t1: Element1, t2: Element2, t3: Element3, t4: Element4 -> combiner(t1, t2, t3, t4) },
                    MigrationEngine.defaultHelper
            )
        }

        /**
         * Combines items by position, so the nth items of the three sources form one result. If
         * source1 emits a and b, source2 emits x and source3 emits 1, only combiner(a, x, 1) is
         * emitted, and b waits for a second item from both other sources.
         */
        fun <Element1, Element2, Element3, R> zipThree(
                source1: SharedSource<MigrationEngine, out Element1>,
                source2: SharedSource<MigrationEngine, out Element2>,
                source3: SharedSource<MigrationEngine, out Element3>,
                combiner: (Element1, Element2, Element3) -> R
                ): SharedSource<MigrationEngine, R> {
            return SharedSource(
                    Flowable.zip(
                            source1.source,
                            source2.source,
                            source3.source
                    ) { t0: Element1, t1: Element2, t2: Element3 -> combiner(t0, t1, t2) },
                    MigrationEngine.defaultHelper
            )
        }

        /**
         * Alias of combineLatestTwo.
         */
        fun <Element1, Element2, R> combineLatest(
                source1: SharedSource<MigrationEngine, out Element1>,
                source2: SharedSource<MigrationEngine, out Element2>,
                combiner: (Element1, Element2) -> R
        ): SharedSource<MigrationEngine, R> = combineLatestTwo(source1, source2, combiner)

        /** Pairs the latest items of both sources, once both have emitted. */
        fun <Element1, Element2> combineLatest(
                source1: SharedSource<MigrationEngine, out Element1>,
                source2: SharedSource<MigrationEngine, out Element2>
        ): SharedSource<MigrationEngine, Pair<Element1, Element2>> =
                combineLatestTwo(source1, source2) { t1: Element1, t2: Element2 -> Pair(t1, t2) }

        /**
         * Emits nothing until all three sources have emitted; after that, any emission combines
         * with the latest of the others.
         */
        fun <Element1, Element2, Element3, R> combineLatest(
                source1: SharedSource<MigrationEngine, out Element1>,
                source2: SharedSource<MigrationEngine, out Element2>,
                source3: SharedSource<MigrationEngine, out Element3>,
                combiner: (Element1, Element2, Element3) -> R
        ): SharedSource<MigrationEngine, R> {
            return SharedSource(
                    Flowable.combineLatest(
                            source1.source,
                            source2.source,
                            source3.source
                    ) { t1: Element1, t2: Element2, t3: Element3 -> combiner(t1, t2, t3) },
                    MigrationEngine.defaultHelper
            )
        }

        fun <Element1, Element2, R> combineLatestTwo(
                source1: SharedSource<MigrationEngine, out Element1>,
                source2: SharedSource<MigrationEngine, out Element2>,
                combiner: (Element1, Element2) -> R
        ): SharedSource<MigrationEngine, R> {
            // Example: source1 emits 1, source2 emits "a", then source1 emits 2, giving
            // combiner(1, "a") and then combiner(2, "a"). Nothing is emitted before both sources
            // have emitted.
            return SharedSource(
                    Flowable.combineLatest(
                            source1.source,
                            source2.source
                    ) { t1: Element1, t2: Element2 -> combiner(t1, t2) },
                    MigrationEngine.defaultHelper
            )
        }

        /**
         * Goes through the Observable constructor; the result emits element once and then
         * completes.
         */
        fun <Element> just(element: Element): SharedSource<MigrationEngine, Element> {
            return SharedSource(
                    Observable.just(element),
                    MigrationEngine.defaultHelper
            )
        }

        /**
         * Null values for source3 and source4 are left out, and the items of all given sources
         * interleave in arrival order.
         */
        fun <Element> merge(
                source1: SharedSource<MigrationEngine, out Element>,
                source2: SharedSource<MigrationEngine, out Element>,
                source3: SharedSource<MigrationEngine, out Element>? = null,
                source4: SharedSource<MigrationEngine, out Element>? = null
        ): SharedSource<MigrationEngine, Element> {
            return SharedSource(
                    when {
                        // The next two branches handle the case where only one optional source is
                        // given; for example, merge(a, b, null, d) merges a, b and d.
                        source3 != null && source4 != null ->
                            Flowable.merge<Element>(source1.source, source2.source, source3.source, source4.source)
                        source3 != null -> Flowable.merge<Element>(source1.source, source2.source, source3.source)
                        source4 != null -> Flowable.merge<Element>(source1.source, source2.source, source4.source)
                        else            ->
                            Flowable.merge<Element>(source1.source, source2.source)
                    },
                    MigrationEngine.defaultHelper
            )
        }

        /**
         * Up to Flowable.bufferSize() sources are subscribed at once; an empty iterable gives a
         * result that completes without items.
         */
        fun <Element> mergeAll(
                sources: Iterable<SharedSource<MigrationEngine, out Element>>
        ): SharedSource<MigrationEngine, Element> {
            return SharedSource(
                    Flowable.merge<Element>(
                            sources.map { it.source },
                            Flowable.bufferSize(), // maxConcurrency
                            Flowable.bufferSize() // bufferSize
                    ),
                    MigrationEngine.defaultHelper
            )
        }

        /**
         * Alias of mergeAll.
         */
        fun <Element> merge(
                sources: Iterable<SharedSource<MigrationEngine, out Element>>
        ): SharedSource<MigrationEngine, Element> = mergeAll(sources)

        /**
         * The result completes at once without emitting.
         */
        fun <Element> empty(): SharedSource<MigrationEngine, Element> {
            return SharedSource(
                    Observable.empty<Element>(),
                    MigrationEngine.defaultHelper
            )
        }
    }
}
