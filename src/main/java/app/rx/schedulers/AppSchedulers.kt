/*
 * Supplies the app's RxJava schedulers, each created lazily on first request and then reused. main
 * and io wrap the standard Android and RxJava schedulers, and backgroundConcurrent also uses
 * Schedulers.io(). backgroundSerial, backgroundSerialCourses and downloader are each a separate
 * single-thread scheduler, so work on each runs in submission order. downloadsWatcher runs on its
 * own HandlerThread looper.
 */
package app.rx.schedulers

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory as j_2
import io.reactivex.rxjava3.core.Scheduler
import java.util.Objects
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers

class AppSchedulers : app.rx.schedulers.SchedulerProvider {
    private val main by lazy { AndroidSchedulers.mainThread() }
    private val io by lazy { Schedulers.io() }
    /**
     * Each serial scheduler gets its own RxThreadFactory with a distinct name prefix and thread
     * priority 5.
     */
    private val backgroundSerial by lazy { RxJavaPlugins.createSingleScheduler(j_2("RxBackgroundSerial", 5, true)) }
    private val backgroundSerialCourses by lazy { RxJavaPlugins.createSingleScheduler(j_2("RxBackgroundSerial-Courses", 5, true)) }
    private val backgroundConcurrent by lazy { Schedulers.io() }
    private val downloader by lazy { RxJavaPlugins.createSingleScheduler(j_2("RxBackgroundSerial-Downloader", 5, true)) }
    private val downloadsWatcher by lazy {
        val t = HandlerThread("RxDownloadsWatcher-Downloads")
        // The thread starts only if it is not yet running; reading looper then waits until that
        // thread has prepared its Looper.
        if (!t.isAlive) t.start()

        val looper = t.looper
        Objects.requireNonNull(looper, "looper == null")
        // Asynchronous messages are used only where the platform supports them
        var async = true
        // Below API 22 setAsynchronous may be missing, so a probe message tests for it and async
        // turns false on NoSuchMethodError.
        if (Build.VERSION.SDK_INT < 22) {
            val message = Message.obtain()
            try {
                message.isAsynchronous = true
            } catch (e: NoSuchMethodError) {
                async = false
            }
            message.recycle()
        }
        return@lazy AndroidSchedulers.from(looper, async)
    }

    override fun main(): Scheduler = main
    override fun io(): Scheduler = io
    override fun backgroundSerial(): Scheduler = backgroundSerial
    override fun backgroundSerialCourses(): Scheduler = backgroundSerialCourses
    override fun backgroundConcurrent(): Scheduler = backgroundConcurrent
    override fun downloader(): Scheduler = downloader
    override fun downloadsWatcher(): Scheduler = downloadsWatcher

}
