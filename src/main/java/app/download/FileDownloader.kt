package app.download

import downloader.DownloaderError
import network.ApiErrorHandler
import app.rx.schedulers.SchedulerProvider
import app.util2.FileHelper
import app.util2.LogSink
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.flowables.ConnectableFlowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate
import io.reactivex.rxjava3.core.BackpressureStrategy

/**
 * Downloads remote file to a local disk.
 */
class FileDownloader(
        var url: String,
        var targetPath: String,
        var progress: Int,
        val log: LogSink,
        val okHttpProvider: ApiErrorHandler,
        val fileUtil: FileHelper,
        schedulers: SchedulerProvider
) {
    // 6: prepared, not started yet
    var state = 6
    lateinit var output: OutputStream
    var downloadFlowable: ConnectableFlowable<Int>? = FlowableCreate<Int>({ emitter ->
        try {
            // Opening the output truncates any existing file at targetPath, even if the request
            // then fails.
            output = FileOutputStream(targetPath)
            downloadCall = okHttpProvider.createCall(url)
            // An offset of 0 means the whole body counts as new bytes.
            a(downloadCall.execute(), 0L, emitter)
        } catch (e: Throwable) {
            // Any failure, including opening the file or executing the call, goes through c().
            if (this::output.isInitialized) runCatching { output.close() }
            c(emitter, e)
        }
    }, BackpressureStrategy.LATEST)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .publish()
    lateinit var downloadCall: okhttp3.Call
    var cancelled = AtomicBoolean(false)
    /**
     * Set by whichever comes first, completion or error; later events are dropped.
     */
    var finished = false


    init {
        (0..10000000).random()
    }

    /**
     * Writes the response body to the output and publishes the progress.
     *
     * @param response HTTP response
     * @param bytesRead bytes already downloaded before this response
     * @param e emitter receiving the progress percentage
     */
    @Throws(Exception::class)
    fun a(
            response: okhttp3.Response,
            bytesRead: Long,
            e: FlowableEmitter<Int>
    ) {
        // Check body contents
        val body = response.body ?: return
        // Prepare stream, buffer & track downloaded byte counts
        val `is` = BufferedInputStream(body.source().inputStream())
        val data = ByteArray(1024)
        val contentLength = body.contentLength()
        val fileSize = contentLength.toDouble() + bytesRead
        var total = 0L

        try {
            var count: Int
            while (`is`.read(data).also { count = it } != -1) {
                // Increase the total byte count read, then post the percentage
                // total to any observers
                total += count.toLong()

                output.write(data, 0, count)

                // Observe if download was cancelled
                if (cancelled.get()) {
                    // Cancellation is checked after each 1 KB chunk is written. Throwing still
                    // runs the finally block, which closes both streams.
                    downloadCall.cancel()
                    throw DownloaderError.Cancelled
                }

                // Determine percentage and publish it to observers, but only if
                // we haven't already
                val percentage = ((total + bytesRead) / fileSize * 100).toInt()
                // Only changed percentages are published, so many chunks within the same percent
                // produce one update.
                if (contentLength >= 0 && progress != percentage) {
                    progress = percentage
                    if (!finished) {
                        e.onNext(percentage)
                    }
                }
            }

            state = 3
            if (!finished) {
                finished = true
                e.onComplete()
            }
        } finally {
            // Both streams are closed on success, cancellation or error.
            body.close()
            output.close()
        }
    }

    /**
     * Subscribe to this method for progress updates. Errors are communicated
     * here, too, and this method receives a final `onComplete` event, signaling
     * the termination of the observable sequence.
     *
     * @return the observable sequence to monitor
     */
    fun observe(): Flowable<Int> {
        return downloadFlowable!!.share()
    }

    /**
     * Passes the error to the emitter unless the download has already
     * finished or the emitter was cancelled.
     */
    fun c(e: FlowableEmitter<Int>, e2: Throwable) {
        // Only the first terminal event is delivered, and only to an emitter for which d() is
        // false.
        if (!finished) {
            val emitter = e as FlowableEmitter<Int>
            if (!emitter.isCancelled()) {
                finished = true
                emitter.onError(e2)
            }
        }
    }

    /**
     * Clients can observe from `downloadFlowable` to get progress updates
     * and handle disposal at a later time.
     *
     * @return disposable object which is usable when clients are ready to
     * dispose observables.
     */
    @Throws(DownloaderError.NotPrepared::class)
    fun start(): Disposable {
        // A downloader runs once; only state 6 may start.
        return if (state != 6) {
            throw DownloaderError.NotPrepared
        } else downloadFlowable!!.connect()
    }

    /**
     * Manually call this method to stop the download.
     */
    fun stop(deleteTempFiles: Boolean) {
        // The flag is read only inside the copy loop, so stopping takes effect at the next chunk.
        cancelled.set(true)
        state = 4
        log.info("STOPPING $this", "FileDownloader")
    }
}
