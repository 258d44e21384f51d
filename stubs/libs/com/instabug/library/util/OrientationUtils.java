// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// Orientation helpers, read from the context's configuration.
package com.instabug.library.util;

import android.content.Context;
import android.content.res.Configuration;

public final class OrientationUtils {
    private OrientationUtils() {
    }

    public static boolean isInLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
