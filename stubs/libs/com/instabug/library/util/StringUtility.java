// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// String helpers.
package com.instabug.library.util;

public final class StringUtility {
    private StringUtility() {
    }

    /** The string cut to at most the given length, with "..." appended when it was cut. */
    public static String trimString(String string, int maxLength) {
        if (string == null || string.length() <= maxLength) {
            return string;
        }
        return string.substring(0, maxLength) + "...";
    }
}
