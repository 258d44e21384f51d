package app.logging

import android.util.Log
import logging.b_2
import logging.c_2

/**
 * A [c_2] logger that routes Koin events into logcat.
 */
class KoinAndroidLogger(level: b_2) : c_2(level) {

    override fun e(level: b_2, msg: String) {
        // Logs only when level is at least a; any level other than DEBUG or INFO is written as an
        // error.
        if (a <= level) when (level) {
            b_2.DEBUG -> Log.d(TAG, msg)
            b_2.INFO -> Log.i(TAG, msg)
            else -> Log.e(TAG, msg)
        }
    }

    private companion object {
        private const val TAG = "[Koin]"
    }

}
