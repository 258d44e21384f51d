package result

import io.reactivex.rxjava3.core.Observable

/** The download of a unit's content, as the unit list's attempt state keeps it. */
interface ResultInfo {
    /** Emits each time the download's state changes. */
    fun observe(): Observable<Any>

    /** The download's state now; null when there is none. */
    fun status(): Status?

    interface Status {
        /** The app.lms.model.DownloadStatus ordinal; 0 is not downloaded. */
        val state: Int

        /** The state before the last change. */
        val previousState: Int

        /** Percent downloaded, 0 to 100. */
        val progress: Int

        /** Acts on the state the list has just shown. */
        fun handleState(state: Int)
    }
}
