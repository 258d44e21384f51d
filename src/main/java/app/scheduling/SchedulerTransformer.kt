package app.scheduling

import hi.SharingStrategy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Moves a screen's stream off the main thread and delivers its items on it; as the strategy of a
 * SharedSource it shares the stream, replaying the latest item while subscribed.
 */
class SchedulerTransformer : SharingStrategy {

    /** The source, run on the io threads and observed on the main thread. */
    fun <T : Any> apply(source: Observable<T>): Observable<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun <Element> share(source: Flowable<Element>): Flowable<Element> = source.replay(1).refCount()

    companion object {
        @JvmField
        val DEFAULT = SchedulerTransformer()
    }
}
