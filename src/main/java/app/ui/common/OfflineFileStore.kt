package app.ui.common

import io.reactivex.rxjava3.core.Observable
import java.io.File

/**
 * The audio recorder the recorder view model drives; the recording itself runs in
 * RecorderAndroidService.
 */
interface OfflineFileStore {
    /** The file of the last recording; asking for it stops a running recording. */
    fun getFile(): File?
    fun getRecordedFile(): File? = getFile()

    /** Milliseconds recorded so far. */
    fun elapsedMillis(): Long
    fun getElapsedMillis(): Long = elapsedMillis()

    fun isRecording(): Boolean

    /** The amplitudes sampled during the current recording, oldest first. */
    fun getPermissionStates(): List<Int>

    /**
     * Starts recording into [destination] (a new file when null) for at most [expectedBytes]
     * milliseconds, sampling the amplitude every [counterStart] milliseconds. Emits whether the
     * recording started.
     */
    fun download(destination: File?, expectedBytes: Long?, counterStart: Long): Observable<Boolean>

    /** Stops a running recording and deletes its file. */
    fun delete()
}
