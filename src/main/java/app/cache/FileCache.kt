/*
 * Sends the app's crash-log calls to a LogSink and prefixes every line with the app version. Lines
 * logged with write set to false are held in memory. They reach the sink at info level under the
 * CrashLog tag only when logFlush or logEvent runs. All other calls write at once.
 */
package app.cache

import android.app.Application
import app.config.AppConfig
import app.course4.CourseItem
import app.lms.model.Lesson
import app.util2.AppVersionProvider
import app.util2.LogSink
import app.util2.Logger2

/**
 * The app's Logger2 (the crash log): each entry goes to the LogSink, prefixed with the app
 * version; messages sent with write = false are kept until the next logFlush.
 */
class FileCache(
    private val application: Application,
    private val config: AppConfig,
    private val versionProvider: AppVersionProvider,
    private val log: LogSink
) : Logger2 {
    /**
     * Holds the deferred lines. It is also the lock that logMessage and logFlush share, so a flush
     * and an add never overlap.
     */
    private val pending = mutableListOf<String>()

    private fun line(message: String) = "[${versionProvider.getAppVersion()}] $message"

    override fun logFlush() {
        synchronized(pending) {
            pending.forEach { log.info(it, TAG) }
            pending.clear()
        }
    }

    /**
     * A deferred line keeps its tag inside the text, because the flush writes every deferred line
     * under TAG. For example, tag Sync with message done becomes "[version] Sync: done". A written
     * line passes the tag to the sink instead.
     */
    override fun logMessage(tag: String, level: Int, message: String, write: Boolean) {
        if (!write) {
            synchronized(pending) { pending.add(line("$tag: $message")) }
            return
        }
        when {
            // WARN and ERROR go to warn, INFO goes to info, and DEBUG and VERBOSE go to debug.
            level >= android.util.Log.WARN -> log.warn(line(message), tag)
            level >= android.util.Log.INFO -> log.info(line(message), tag)
            else -> log.debug(line(message), tag)
        }
    }

    override fun logWarning(message: String) = log.warn(line(message), TAG)

    /**
     * A throwable with no message is still logged, with only the version prefix as its text.
     */
    override fun logError(ex: Throwable) = log.error(ex, line(ex.message.orEmpty()), TAG)

    override fun logEvent() = logFlush()

    override fun logItem(item: CourseItem) = log.info(line(item.toString()), TAG)

    override fun logValue(message: String, value: Any?) = log.info(line("$message: $value"), TAG)

    override fun logLesson(lesson: Lesson, title: String) = log.info(line("$title: $lesson"), TAG)

    companion object {
        const val TAG = "CrashLog"
    }
}
