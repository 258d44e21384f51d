package app.html

import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.recorder.EmptyOrErrorView
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import hi.SharedSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Shows a list screen's empty view, error view and pull-to-refresh indicator from its load
 * streams: the empty view while a load has no items, the error view (with a retry button labelled
 * [retryString]) while the last load failed and left no items shown, and the indicator while a
 * load runs. A hidden error view is gone, so its retry button takes no taps from the rows beneath.
 */
class ViewsHandler(
    private val emptyView: EmptyOrErrorView?,
    private val errorView: EmptyOrErrorView?,
    private val swipeRefreshLayout: SwipeRefreshLayout?,
    retryString: String?,
    private val disposables: CompositeDisposable
) {

    /** A screen with only an error view (with its retry button) besides the indicator. */
    constructor(emptyView: EmptyOrErrorView?, refreshLayout: SwipeRefreshLayout?, retryText: String?, disposables: CompositeDisposable) :
        this(null, emptyView, refreshLayout, retryText, disposables)

    /** Whether the indicator shows and whether the user can pull to refresh. */
    data class Visibility(val isRefreshing: Boolean, val isRefreshEnabled: Boolean)

    private val retrySubject = PublishSubject.create<Unit>()

    /** Runs on each tap on retry, before [retryClicks] emits. */
    var onRetry: (() -> Unit)? = null

    /** Called after each change with the last refresh request, item count, loading flag and error. */
    var onStateChanged: ((request: Any?, count: Int, isLoading: Boolean, error: Any?) -> Unit)? = null

    private var lastRequest: Any? = null
    private var count = -1
    private var isLoading = false
    private var error: Any? = null

    init {
        errorView?.apply {
            buttonTitle = retryString
            buttonAction = {
                onRetry?.invoke()
                retrySubject.onNext(Unit)
            }
        }
    }

    /** The user's requests to load again: taps on retry and pull-to-refresh gestures. */
    fun retryClicks(): Observable<Unit> = Observable.merge(retrySubject.hide(), refreshes())

    fun retryRequests(): Observable<Unit> = retryClicks()

    /** The user's pull-to-refresh gestures; none without a refresh layout. */
    fun refreshes(): Observable<Unit> = swipeRefreshLayout?.refreshes() ?: Observable.never()

    /**
     * Follows the load streams: [requests] emits when a load starts (a [Visibility] sets the
     * indicator directly), [counts] the number of items loaded, [loading] whether a load runs and
     * [errors] the error of the last load, or null (or false, or an empty lookup) when it succeeded. Each stream is an
     * Observable or a SharedSource.
     */
    fun bind(requests: Any, counts: Any, loading: Any, errors: Any) {
        disposables.add(observe(requests).subscribe { request ->
            lastRequest = request
            if (request is Visibility) {
                swipeRefreshLayout?.isRefreshing = request.isRefreshing
                swipeRefreshLayout?.isEnabled = request.isRefreshEnabled
            }
            update()
        })
        disposables.add(observe(counts).subscribe { value ->
            count = when (value) {
                is Number -> value.toInt()
                is Collection<*> -> value.size
                is Boolean -> if (value) 1 else 0
                else -> count
            }
            update()
        })
        disposables.add(observe(loading).subscribe { value ->
            isLoading = value == true || (value is Number && value.toInt() > 0)
            swipeRefreshLayout?.isRefreshing = isLoading
            update()
        })
        disposables.add(observe(errors).subscribe { value ->
            // An error relay's lookup holds the error, or no value after a success.
            error = (if (value is app.common.BranchLookup<*>) value.value else value).takeUnless { it == false || it == Unit }
            update()
        })
    }

    /** Hides both views and the indicator. */
    fun clear() {
        count = -1
        isLoading = false
        error = null
        emptyView?.alpha = 0f
        errorView?.alpha = 0f
        errorView?.isVisible = false
        swipeRefreshLayout?.isRefreshing = false
    }

    fun reset() = clear()

    fun release() {
        clear()
        errorView?.buttonAction = null
        onRetry = null
        onStateChanged = null
    }

    private fun update() {
        val showError = error != null && !isLoading && count < 1
        errorView?.alpha = if (showError) 1f else 0f
        errorView?.isVisible = showError
        emptyView?.alpha = if (!showError && !isLoading && count == 0) 1f else 0f
        onStateChanged?.invoke(lastRequest, count, isLoading, error)
    }

    private fun observe(source: Any): Observable<Any> = when (source) {
        is SharedSource<*, *> -> source.asObservable().map { it as Any }
        is Observable<*> -> source.map { it as Any }
        else -> Observable.just(source)
    }.observeOn(AndroidSchedulers.mainThread())
}
