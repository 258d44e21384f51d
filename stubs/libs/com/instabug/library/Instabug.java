// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// Instabug is never started in this build, so it has no application context and sends nothing.
package com.instabug.library;

import android.content.Context;

public class Instabug {
    private static Context applicationContext;

    private Instabug() {
    }

    /** The context the SDK was started with; null, as the SDK is not started here. */
    public static Context getApplicationContext() {
        return applicationContext;
    }
}
