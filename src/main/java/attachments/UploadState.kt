/*
 * Upload lifecycle as a sealed hierarchy: idle, starting, uploading with a progress value,
 * finished with the file info, or failed with an UploadError.
 */
package attachments

sealed class UploadState {
  object Idle : UploadState()

  object Starting : UploadState()

  data class Uploading(val progress: Float) : UploadState()

  data class Finished(val fileInfo: AttachedFileInfo) : UploadState()

  data class Error(val error: UploadError) : UploadState()
}
