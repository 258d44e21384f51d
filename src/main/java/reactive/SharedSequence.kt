package reactive

import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservableWithDefault
import hi.fromObservableWithFallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

typealias SharedSequence<Strategy, Element> = SharedSource<Strategy, Element>

/** Observed on the main thread, an error replaced by [onErrorJustReturn], shared with replay of the latest. */
fun <E : Any> Observable<E>.asDriver(onErrorJustReturn: E): SharedSource<MigrationEngine, E> =
    fromObservableWithDefault(onErrorJustReturn)

/** Observed on the main thread; on error it continues with the source [onErrorRecover] builds. */
fun <E : Any> Observable<E>.asDriver(onErrorRecover: (Throwable) -> SharedSource<MigrationEngine, E>): SharedSource<MigrationEngine, E> =
    fromObservableWithFallback(onErrorRecover)

/** Observed on the main thread and shared without replay. */
fun <E : Any> Observable<E>.asSignal(): SharedSource<MigrationEngine, E> =
    SharedSource(observeOn(AndroidSchedulers.mainThread()), SignalStrategy)

/** As [asSignal]; on error it continues with the source [onErrorRecover] builds. */
fun <E : Any> Observable<E>.asSignal(onErrorRecover: (Throwable) -> SharedSource<MigrationEngine, E>): SharedSource<MigrationEngine, E> =
    SharedSource(
        observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { error: Throwable -> onErrorRecover(error).asObservable() },
        SignalStrategy
    )

/** Starts with [item] before the items of this source. */
fun <E : Any> Observable<E>.startWith(item: E): Observable<E> = startWithItem(item)
