/*
 * Running upload that publishes its UploadState values through a SharedSource and can be
 * cancelled.
 */
package attachments

import app.migration.MigrationEngine
import hi.SharedSource

interface UploadSession {
  val states: SharedSource<MigrationEngine, UploadState>

  fun cancel()
}
