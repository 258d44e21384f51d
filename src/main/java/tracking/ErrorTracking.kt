package tracking

import app.stream.withErrorRelay
import hi.ErrorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/** Facade over the error-tracking extension, for callers that name it statically. */
object ErrorTracking {
    /**
     * Reports each item and error of [source] to [errorRelay] on the main thread, where the screen
     * reads the relay (a load may end before the screen subscribes to it); the items that came
     * before an error are passed on first (a failed download after the stored rows keeps them), and
     * the error then ends the stream, so the screen shows it instead of failing.
     */
    fun <T : Any> withErrorTracking(source: Observable<T>, errorRelay: ErrorRelay): Observable<T> =
        source.observeOn(AndroidSchedulers.mainThread(), true).withErrorRelay(errorRelay).onErrorResumeNext { Observable.empty() }
}
