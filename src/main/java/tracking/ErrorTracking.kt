package tracking

import app.stream.withErrorRelay
import hi.ErrorRelay
import io.reactivex.rxjava3.core.Observable

/** Facade over the error-tracking extension, for callers that name it statically. */
object ErrorTracking {
    /** Reports each item and error of [source] to [errorRelay]; the source still fails. */
    fun <T : Any> withErrorTracking(source: Observable<T>, errorRelay: ErrorRelay): Observable<T> =
        source.withErrorRelay(errorRelay)
}
