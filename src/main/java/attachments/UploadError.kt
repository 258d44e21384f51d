/*
 * Closed set of upload failures: a size limit in MB, cancellation, unsupported input, or an API
 * error.
 */
package attachments

sealed class UploadError {
  data class FileSize(val maxMB: Double) : UploadError()
  object Cancelled : UploadError()
  object Unsupported : UploadError()
  data class Api(val error: Throwable?) : UploadError()
}
