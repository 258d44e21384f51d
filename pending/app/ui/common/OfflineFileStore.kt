package app.ui.common

import yl.j_2
import java.io.File

interface OfflineFileStore {
    val file: File
    val tempFile: File
    val bytes: Long
    val isValid: Boolean

    /**
     * expectedBytes is nullable. The Boolean outcome comes back wrapped in j_2.
     */
    fun download(destination: File, expectedBytes: Long?, counterStart: Long): j_2<Boolean>
    fun delete()
    fun getPageNumbers(): List<Int>?
}
