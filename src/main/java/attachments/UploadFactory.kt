package attachments

import android.net.Uri
import app.activity.ActivityKind

interface UploadFactory {
  val isReady: Boolean

  /** isReady under the name ToolbarAttachment reads for isAttachmentEnabled. */
  val isUploading: Boolean get() = isReady

  /**
   * isReady is exposed so callers can check it before creating a session.
   */
  fun createUpload(uri: Uri, type: ActivityKind): UploadSession
}
