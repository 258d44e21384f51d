package app.errors

import app.migration.MigrationEngine
import hi.ErrorRelay
import io.reactivex.rxjava3.core.Observable

/** Passes each error of this stream to [relay]; the stream then ends. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.reportErrorsTo(relay: ErrorRelay): Observable<T> =
    MigrationEngine.withErrorTracking(this, relay) as Observable<T>
