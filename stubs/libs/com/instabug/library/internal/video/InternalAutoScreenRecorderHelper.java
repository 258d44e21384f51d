// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The automatic screen recording. Nothing records here: the setting stays off and no file exists.
package com.instabug.library.internal.video;

import android.net.Uri;

import java.io.File;

public class InternalAutoScreenRecorderHelper implements ScreenRecordingContract {
    private static InternalAutoScreenRecorderHelper instance;
    private Uri recordingUri;
    private boolean enabled;

    public static synchronized InternalAutoScreenRecorderHelper getInstance() {
        if (instance == null) {
            instance = new InternalAutoScreenRecorderHelper();
        }
        return instance;
    }

    @Override
    public void clear() {
        recordingUri = null;
    }

    @Override
    public void delete() {
        if (recordingUri != null && recordingUri.getPath() != null) {
            new File(recordingUri.getPath()).delete();
        }
        recordingUri = null;
    }

    @Override
    public Uri getAutoScreenRecordingFileUri() {
        return recordingUri;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
