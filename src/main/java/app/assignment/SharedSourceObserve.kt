package app.assignment

import hi.SharedSource
import io.reactivex.rxjava3.disposables.Disposable

/** The name the assignment screen uses for [SharedSource.subscribeNext]. */
internal fun <S : hi.SharingStrategy, E> SharedSource<S, E>.observe(onNext: (E) -> Unit): Disposable =
    subscribeNext(onNext)
