// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The SDK's logger, writing to Android's log.
package com.instabug.library.util;

import android.util.Log;

public final class InstabugSDKLogger {
    private static final String PREFIX = "IBG-";

    private InstabugSDKLogger() {
    }

    public static void v(String tag, String message) {
        Log.v(PREFIX + tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(PREFIX + tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(PREFIX + tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(PREFIX + tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(PREFIX + tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(PREFIX + tag, message, throwable);
    }
}
