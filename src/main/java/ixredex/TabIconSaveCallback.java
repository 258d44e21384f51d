// The app's own callback for a touched tab's icon, which TabButtonRecorder hands to
// BitmapUtils.saveDrawableBitmap: like TouchedViewsProcessor.saveButtonImage, it describes the step
// as a button with the saved image, or as "a button" when the save failed, and reports the details.
package ixredex;

import android.net.Uri;

import callbacks.StepDetailsReceiver;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.BitmapUtils;

public class TabIconSaveCallback implements BitmapUtils.OnSaveBitmapCallback {
    private final TouchedViewsProcessor processor;
    private final TouchedViewsProcessor.ResultCallback callback;
    private final com.instabug.library.visualusersteps.a_2 step;

    public TabIconSaveCallback(TouchedViewsProcessor processor, TouchedViewsProcessor.ResultCallback callback, com.instabug.library.visualusersteps.a_2 step) {
        this.processor = processor;
        this.callback = callback;
        this.step = step;
    }

    @Override
    public void onSuccess(Uri uri) {
        processor.report.description = "the button ";
        processor.report.imageName = uri.getLastPathSegment();
        if (uri.getPath() != null) {
            InstabugCore.encrypt(uri.getPath());
        }
        ((StepDetailsReceiver) callback).onDetailsReady(step, processor.report);
    }

    @Override
    public void onError(Throwable error) {
        processor.report.description = "a button";
        processor.report.imageName = null;
        ((StepDetailsReceiver) callback).onDetailsReady(step, processor.report);
    }
}
