// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The SDK's settings, kept in memory: here the views marked private (left out of captures).
package com.instabug.library.settings;

import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class SettingsManager {
    private static SettingsManager instance;
    private final Set<View> privateViews = new LinkedHashSet<>();

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    public synchronized Collection<View> getPrivateViews() {
        return new LinkedHashSet<>(privateViews);
    }
}
