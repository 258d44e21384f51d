package app.message.folder

import app.messages.MessageItem
import app.migration.MigrationEngine
import app.util3.MiscUtils
import hi.CounterSubject
import hi.ErrorRelay
import hi.SharedSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function

// The stream pieces of the message folders.

/** A stream shared the way the screens share theirs. */
typealias Source<T> = SharedSource<MigrationEngine, T>

/** Deletes a swiped message (DeleteMessageAction). */
typealias DeleteAction = DeleteMessageAction

/** The messages screen that holds the folder tabs; its view model is shared with them. */
typealias ParentListener = MessageListViewModel

/** Shows the load on [indicator] while it runs; no indicator, no progress shown. */
fun <T : Any> Observable<T>.optionalAction(indicator: CounterSubject?): Observable<T> =
    if (indicator == null) this else MiscUtils.applyOptionalAction(this, indicator)

/** Reports each error to [errorTracker] (on the main thread, as ErrorTracking does); the stream then ends. */
fun <T : Any> Observable<T>.withErrorTracking(errorTracker: ErrorRelay): Observable<T> =
    tracking.ErrorTracking.withErrorTracking(this, errorTracker)

/** Runs the stream for its side effects. */
fun <S : hi.SharingStrategy, T> SharedSource<S, T>.subscribeAndIgnore(): Disposable = subscribe()

/** The loaded messages as list items, kept by the presenter for the next refresh. */
class MessagesToItems(
    private val presenter: MessageListPresenter,
    @Suppress("unused") private val kind: Int
) : Function<List<app.message.Message2>, List<MessageItem>> {
    override fun apply(messages: List<app.message.Message2>): List<MessageItem> =
        messages.map { MessageItem(it) }.also { presenter.messages = it }
}

/** Merges the screen's own requests with [extra] ones (a sent message to flash, a tab change). */
fun <E> SharedSource.Companion.mergeWithDefault(
    source: SharedSource<MigrationEngine, out E>,
    extra: SharedSource<MigrationEngine, out E>
): SharedSource<MigrationEngine, E> = SharedSource.merge(source, extra)

/** The view's clicks. */
fun android.view.View.viewEvents(): Observable<kotlin.Unit> = app.dependency.AppUtils.viewEvents(this)

/** Listens for the results other screens give under [key]. */
fun app.router.Router.subscribe(key: String, listener: (Any) -> kotlin.Unit) = setResultListener(key, listener)

/** Keeps the subscription until [disposables] is cleared. */
fun Disposable.disposedBy(disposables: io.reactivex.rxjava3.disposables.CompositeDisposable) {
    disposables.add(this)
}
