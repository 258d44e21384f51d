package reactive

import app.migration.MigrationEngine
import hi.SharedSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Collects the errors of the sources it tracks; the tracked sources still fail.
 */
class ErrorTracker {
    private val errors: PublishSubject<Throwable> = PublishSubject.create()

    fun <E : Any> track(source: Observable<E>): Observable<E> = source.doOnError { errors.onNext(it) }

    fun asSignal(): SharedSource<MigrationEngine, Throwable> = errors.asSignal()
}
