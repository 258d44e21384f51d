// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The SDK's step recorder (R8 kept its short name b_2); a(recorder, key) looks up what was recorded
// under a key. This stand-in records nothing, so every look-up finds nothing.
package com.instabug.library.visualusersteps;

public class b_2 {
    public static Object a(b_2 recorder, String key) {
        return null;
    }
}
