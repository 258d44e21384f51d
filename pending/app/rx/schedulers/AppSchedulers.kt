package app.rx.schedulers

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import pl.j_2
import yl.o_2
import java.util.Objects

class AppSchedulers : app.rx.schedulers.SchedulerProvider {
    /**
     * Each value is created on first use and then reused for every later call.
     */
    private val main by lazy { xl.b_2.a() }
    private val io by lazy { tm.a_2.b }
    private val backgroundSerial by lazy { sm.a_2.a(j_2("RxBackgroundSerial", 5, true)) }
    private val backgroundSerialCourses by lazy { sm.a_2.a(j_2("RxBackgroundSerial-Courses", 5, true)) }
    /**
     * This is the same instance that io returns.
     */
    private val backgroundConcurrent by lazy { tm.a_2.b }
    private val downloader by lazy { sm.a_2.a(j_2("RxBackgroundSerial-Downloader", 5, true)) }
    private val downloadsWatcher by lazy {
        val t = HandlerThread("RxDownloadsWatcher-Downloads")
        // Thread.start throws if the thread was already started, hence the check.
        if (!t.isAlive) t.start()

        // getLooper blocks until the started thread has prepared its looper, and it returns null
        // if the thread is not alive.
        val looper = t.looper
        Objects.requireNonNull(looper, "looper == null")
        // Asynchronous messages are used only where the platform supports them
        var async = true
        // Below API 22 the setter may be absent, so it is probed once on a throwaway message.
        if (Build.VERSION.SDK_INT < 22) {
            val message = Message.obtain()
            try {
                message.isAsynchronous = true
            } catch (e: NoSuchMethodError) {
                async = false
            }
            // Returns the probe message to the pool.
            message.recycle()
        }
        return@lazy xl.c_2(Handler(looper), async)
    }

    override fun main(): o_2 = main
    override fun io(): o_2 = io
    override fun backgroundSerial(): o_2 = backgroundSerial
    override fun backgroundSerialCourses(): o_2 = backgroundSerialCourses
    override fun backgroundConcurrent(): o_2 = backgroundConcurrent
    override fun downloader(): o_2 = downloader
    override fun downloadsWatcher(): o_2 = downloadsWatcher

}
