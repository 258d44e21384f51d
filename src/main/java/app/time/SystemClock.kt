/*
 * Forwards each log level to the matching android.util.Log call, using DEFAULT_TAG when the tag is
 * null. For error, the logged text falls back from the given text to the throwable's message and
 * then to its class name, so the line is never blank.
 */
package app.time

import android.util.Log
import app.util2.LogSink

/** The app's LogSink: writes to the Android log, under [DEFAULT_TAG] when no tag is given. */
class SystemClock : LogSink {
    override fun verbose(text: String, tag: String?) {
        Log.v(tag ?: DEFAULT_TAG, text)
    }

    override fun debug(text: String, tag: String?) {
        Log.d(tag ?: DEFAULT_TAG, text)
    }

    override fun info(text: String, tag: String?) {
        Log.i(tag ?: DEFAULT_TAG, text)
    }

    override fun warn(text: String, tag: String?) {
        Log.w(tag ?: DEFAULT_TAG, text)
    }

    override fun error(throwable: Throwable, text: String?, tag: String?) {
        Log.e(tag ?: DEFAULT_TAG, text ?: throwable.message ?: throwable.javaClass.name, throwable)
    }

    /**
     * The tag here is non-null, so it goes through unchanged and DEFAULT_TAG is not used.
     */
    override fun wtf(throwable: Throwable, text: String, tag: String) {
        Log.wtf(tag, text, throwable)
    }

    companion object {
        const val DEFAULT_TAG = "App"
    }
}
