// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// What a holder of the automatic screen recording offers.
package com.instabug.library.internal.video;

import android.net.Uri;

public interface ScreenRecordingContract {
    void clear();

    void delete();

    Uri getAutoScreenRecordingFileUri();

    boolean isEnabled();
}
