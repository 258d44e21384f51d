/*
 * Reads an audio clip's amplitudes with Amplituda, from a URI string or a file, at the given
 * samples per second. Both routes go through extract, which runs the blocking read on the io
 * scheduler when subscribed. Any failure becomes the defaultAmplitudes marker rather than an
 * error.
 */
package app.ui.common

import android.content.Context
import app.rx.schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import linc.com.amplituda.Amplituda
import linc.com.amplituda.Compress
import java.io.File

/**
 * [FileUploadService] over Amplituda; the extraction runs on the io scheduler.
 */
class AudioAmplitudeExtractor(
    context: Context,
    @JvmField val schedulers: SchedulerProvider
) : FileUploadService {
    /**
     * One Amplituda instance, built from the constructor's context, serves every extraction.
     */
    @JvmField val amplituda = Amplituda(context)

    override fun extractFromUri(uri: String, samplesPerSecond: Int): Observable<List<Int>> =
        extract { amplituda.processAudio(uri, Compress.withParams(Compress.SKIP, samplesPerSecond)).get().amplitudesAsList() }

    override fun extractFromFile(file: File, samplesPerSecond: Int): Observable<List<Int>> =
        extract { amplituda.processAudio(file, Compress.withParams(Compress.SKIP, samplesPerSecond)).get().amplitudesAsList() }

    /**
     * fromCallable waits for subscription before reading. Because of onErrorReturnItem,
     * subscribers get the marker list and then completion, never onError.
     */
    private fun extract(read: () -> List<Int>): Observable<List<Int>> =
        Observable.fromCallable(read)
            .onErrorReturnItem(FileUploadService.defaultAmplitudes)
            .subscribeOn(schedulers.io())
}
