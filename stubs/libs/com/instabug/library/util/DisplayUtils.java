// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// Display size helpers, read from the context's resources.
package com.instabug.library.util;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getDisplayHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
