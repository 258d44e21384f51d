// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// Time helpers.
package com.instabug.library.util;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
