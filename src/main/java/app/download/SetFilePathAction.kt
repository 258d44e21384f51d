/*
 * Writes the path given at construction into each status it is applied to.
 */
package app.download

import entities.UnitDownloadStatus

class SetFilePathAction(private val filePath: String) : (UnitDownloadStatus) -> Unit {
    override fun invoke(downloadStatus: UnitDownloadStatus) {
        downloadStatus.filePath = filePath
    }
}
