package app.recorder

import app.lms.model.Lesson
import io.reactivex.rxjava3.core.Observable

/**
 *  Provides the stream that loads the waveform
 *  of a lesson.
 */
internal interface WaveformLoader {
    /**
     *  Loads the waveform of the given lesson.
     *
     *  @param unit The [Lesson] whose waveform is loaded.
     *  @return An [Observable] emitting the loaded data.
     */
    fun loadWaveform(unit: Lesson): Observable<String>

    /**
     *  Errors of the waveform loading.
     */
    sealed class WaveformLoadError : Throwable() {
        // Objects, so every error of a kind is the same instance and compares equal.
        object WaveformErrorFailed : WaveformLoadError()

        // Raised when the loaded waveform holds no data.
        object WaveformErrorEmpty : WaveformLoadError()
    }
}
