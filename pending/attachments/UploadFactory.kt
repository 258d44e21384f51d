package attachments

import android.net.Uri
import app.activity.ActivityKind

interface UploadFactory {
  val isReady: Boolean

  /**
   * isReady is exposed so callers can check it before creating a session.
   */
  fun createUpload(uri: Uri, type: ActivityKind): UploadSession
}
