package app.ui.common

import io.reactivex.rxjava3.core.Observable
import java.io.File

/**
 * Extracts the amplitudes of an audio clip, to draw its waveform. A clip whose amplitudes cannot
 * be read gives [defaultAmplitudes].
 */
interface FileUploadService {
    fun extractFromUri(uri: String, samplesPerSecond: Int): Observable<List<Int>>

    fun extractFromFile(file: File, samplesPerSecond: Int): Observable<List<Int>>

    companion object {
        /** The amplitudes of a clip that could not be read: none. */
        @JvmField
        val defaultAmplitudes: List<Int> = emptyList()
    }

    object FileUploadDefaults {
        /** The amplitudes reported when there are none to draw. */
        @JvmField
        val DEFAULT_PERMISSIONS: List<Int> = defaultAmplitudes
    }
}
