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
        /**
         * The amplitudes of a clip that could not be read: one negative value, which no clip has,
         * so that an empty list (nothing recorded yet) reads as no waveform, not as this.
         */
        @JvmField
        val defaultAmplitudes: List<Int> = listOf(-1)
    }

    object FileUploadDefaults {
        /** The amplitudes a recorder reports when it cannot give them: those of an unreadable clip. */
        @JvmField
        val DEFAULT_PERMISSIONS: List<Int> = defaultAmplitudes
    }
}
