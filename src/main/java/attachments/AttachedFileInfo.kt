/*
 * Mutable record of an attached file: optional id, content URI and title.
 */
package attachments

import android.net.Uri

data class AttachedFileInfo(
  var id: Int?,
  var uri: Uri,
  var title: String
)
