// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The SDK's visual user steps provider (R8 kept its short name c_2): l() gives the one instance and
// f(type, screen, view, extra) adds a step. Steps are kept in memory and logged; nothing is sent.
package com.instabug.library.visualusersteps;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private final List<String[]> steps = new ArrayList<>();

    public static c_2 l() {
        return INSTANCE;
    }

    public synchronized void f(String type, String screen, String view, String extra) {
        steps.add(new String[]{type, screen, view, extra});
        android.util.Log.d("IBG-VisualUserSteps", type + ": " + screen);
    }
}
