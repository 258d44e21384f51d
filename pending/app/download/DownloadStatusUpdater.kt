/*
 * Applies a configured download status to a DownloadState when invoked as a one-argument function.
 * It always sets the state and copies the session's current progress. The other fields are filled
 * in only when the URL reference holds a non-empty string. The references are read at invoke time,
 * so values set after construction are seen.
 */
package app.download

import app.lms.model.DownloadState
import app.lms.model.DownloadStatus
import app.session.SessionStore
import app.unit.UnitContent
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DownloadStatusUpdater(
    private val downloadConfig: DownloadStatus,
    private val session: SessionStore,
    private val urlSource: Ref.ObjectRef<String>,
    private val serializer: UnitContentDownloader,
    private val headerSource: Ref.ObjectRef<UnitContent>
) : Lambda<Unit>(1), Function1<DownloadState, Unit> {
    override fun invoke(downloadStatusToUpdate: DownloadState) {
        downloadStatusToUpdate.state = downloadConfig

        downloadStatusToUpdate.progress = session.current().progress

        // When the reference is null or empty, only state and progress change and the other fields
        // keep their previous values.
        if (urlSource.element != null && urlSource.element!!.isNotEmpty()) {
            downloadStatusToUpdate.totalBytes = CommonUtils.currentTimeSeconds().toLong()
            downloadStatusToUpdate.cancelled = true

            downloadStatusToUpdate.localPath = urlSource.element

            // A missing header or metadata falls back to an empty map, so serialization still
            // runs; if it throws, runCatching leaves title null.
            val titleSource = headerSource.element?.metadata ?: emptyMap()
            downloadStatusToUpdate.title = runCatching {
                serializer.jsonSerialization.serialize(titleSource)
            }.getOrNull()
        }
    }
}
