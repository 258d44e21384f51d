package app.logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/**
 * A [Logger] that routes Koin events into logcat.
 */
class KoinAndroidLogger(level: Level) : Logger(level) {

    override fun log(level: Level, msg: String) {
        // Logs only when level is at least this.level; any level other than DEBUG or INFO is written as an
        // error.
        if (this.level <= level) when (level) {
            Level.DEBUG -> Log.d(TAG, msg)
            Level.INFO -> Log.i(TAG, msg)
            else -> Log.e(TAG, msg)
        }
    }

    private companion object {
        private const val TAG = "[Koin]"
    }

}
