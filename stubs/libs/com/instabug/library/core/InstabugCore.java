// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// Core helpers. Files are kept as they are: this stand-in encrypts nothing, as nothing leaves the
// device.
package com.instabug.library.core;

public final class InstabugCore {
    private InstabugCore() {
    }

    /** Leaves the file unchanged and tells that it was not encrypted. */
    public static boolean encrypt(String filePath) {
        return false;
    }
}
