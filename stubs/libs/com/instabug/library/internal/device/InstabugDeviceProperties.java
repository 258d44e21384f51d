// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// Device facts read from the context's configuration.
package com.instabug.library.internal.device;

import android.content.Context;
import android.content.res.Configuration;

public final class InstabugDeviceProperties {
    private InstabugDeviceProperties() {
    }

    /** A screen of the large or xlarge size class counts as a tablet. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
