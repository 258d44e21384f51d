package app.ui.common

import io.reactivex.rxjava3.core.Observable
import java.io.File

interface OfflineFileStore {
    val file: File
    val tempFile: File
    val bytes: Long
    val isValid: Boolean

    /**
     * expectedBytes is nullable. The Boolean outcome comes back wrapped in Observable.
     */
    fun download(destination: File, expectedBytes: Long?, counterStart: Long): Observable<Boolean>
    fun delete()
    fun getPageNumbers(): List<Int>?
}
