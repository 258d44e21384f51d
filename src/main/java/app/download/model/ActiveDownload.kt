package app.download.model

import io.reactivex.rxjava3.disposables.Disposable
import task.ProgressState

/**
 * A unit download handed to the downloader: it waits in the queue or runs until it finishes,
 * fails or is cancelled.
 */
interface ActiveDownload : ri.Toggleable {
    val unitId: Int?
    /**
     * Where the unit's content is fetched from; null while it is not known.
     */
    val url: String?
    /** The content's id at its source (a hosted video's id), kept with the unit's record; null when none. */
    val contentId: String? get() = null
    val isCancelled: Boolean
    val isRunning: Boolean
    val isActive: Boolean
    /** A download counts toward the running limit while it is active. */
    override val isEnabled: Boolean get() = isActive
    /**
     * The download's progress; its status tells the step reached or how it ended.
     */
    val state: ProgressState
    /**
     * The place in the queue: a lower sequence starts first, after the realtime downloads.
     */
    val sequence: Int
    /**
     * Whether the user is waiting for this download now, so it goes before the queue.
     */
    var isRealtime: Boolean
    fun setSuspended(suspended: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun start(): Disposable
    fun cancel(force: Boolean)
    /** The download's progress, once per step; completes when it finishes and fails with its error. */
    fun observe(): io.reactivex.rxjava3.core.Flowable<ProgressState>
}
