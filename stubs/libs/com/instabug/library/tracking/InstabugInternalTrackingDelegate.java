// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// Tracks the activity on screen. Nothing registers it with the application here, so there is no
// target activity unless one is set.
package com.instabug.library.tracking;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class InstabugInternalTrackingDelegate {
    private static InstabugInternalTrackingDelegate instance;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static synchronized InstabugInternalTrackingDelegate getInstance() {
        if (instance == null) {
            instance = new InstabugInternalTrackingDelegate();
        }
        return instance;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public Activity getTargetActivity() {
        return currentActivity.get();
    }
}
