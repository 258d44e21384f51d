/*
 * Relays Event<Throwable> values pushed into a PublishSubject. Subscribers get them either as a
 * Flowable that keeps only the newest item under backpressure, or as a SharedSource built by
 * fromObservable.
 */
package hi

import app.common.BranchLookup as Event
import app.migration.MigrationEngine
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.reactivestreams.Subscriber

class ErrorRelay() : Flowable<Event<Throwable>>() {

    companion object {
        private const val INITIAL = 0
    }


    /**
     * Items pushed before anyone subscribes are lost, because a PublishSubject replays nothing.
     */
    @JvmField val subject: PublishSubject<Event<Throwable>> = PublishSubject.create()

    override fun subscribeActual(subscriber: Subscriber<in Event<Throwable>>?) {
        if (subscriber == null) return

        subject.toFlowable(BackpressureStrategy.LATEST).subscribe(subscriber)
    }

    fun errorStream(): SharedSource<MigrationEngine, Event<Throwable>> {
        val flowable = subject.toFlowable(BackpressureStrategy.LATEST)
        return Observable.fromPublisher(flowable).fromObservable()

    }
}
