package ixredex;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import callbacks.StepDetailsReceiver;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.InstabugSDKLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import model.StepDetails;

/**
 * Gathers views for a touch step, capped at 60 entries. Views are held weakly, so gathering them
 * does not keep them alive.
 */
public class TouchedViewsProcessor {
    public static TouchedViewsProcessor instance;

    public List<DistancePoint> points = new ArrayList<DistancePoint>();

    public List<WeakReference<View>> touchedViews = new ArrayList<>();

    public List<WeakReference<ViewGroup>> visibleGroups = new ArrayList<>();

    public List<WeakReference<ViewGroup>> nextGroups = new ArrayList<>();

    public List<WeakReference<ViewGroup>> privateGroups = new ArrayList<WeakReference<ViewGroup>>();

    public StepDetails report = new StepDetails();

    public StringBuilder logBuffer = new StringBuilder();

    public TouchedViewsProcessor() {
        reset();
    }

    /**
     * Swaps in new lists and a new report instead of clearing them. Anything still holding the old
     * objects keeps their contents.
     */
    public void reset() {
        touchedViews = new ArrayList<>();
        points = new ArrayList<>();
        visibleGroups = new ArrayList<>();
        nextGroups = new ArrayList<>();
        privateGroups = new ArrayList<>();
        logBuffer = new StringBuilder();
        report = new StepDetails();
    }

    /**
     * Saves a {@code Bitmap} of the given {@code Drawable}
     *
     * @param view    {@link View}
     * @param drawable an image which will be saved
     * @param step     reported step
     * @param callback to be notified when saving finishes.
     */
    public final void saveButtonImage(final View view, Drawable drawable, com.instabug.library.visualusersteps.a_2 step, final ResultCallback callback) {
        // The callback is notified once on either outcome. Success sets the description and image
        // name, and encrypts the file when the URI has a path. On error it falls back to the
        // content description, or else to "a button" with no image.
        BitmapUtils.saveDrawableBitmap(drawable,
                System.currentTimeMillis(), new BitmapUtils.OnSaveBitmapCallback() {
                    @Override
                    public void onSuccess(Uri uri) {
                        report.description = "the button ";
                        uri.toString();
                        report.imageName = uri.getLastPathSegment();
                        if (uri.getPath() != null) {
                            InstabugCore.encrypt(uri.getPath());
                        }
                        ((StepDetailsReceiver) callback).onDetailsReady(step, report);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (error != null && error.getMessage() != null) {
                            InstabugSDKLogger.e("TouchedViewsProcessor", error.getMessage());
                        }
                        if (hasContentDescription(view)) {
                            report.description = String.format("the button \"%s\"", view.getContentDescription());
                            ((StepDetailsReceiver) callback).onDetailsReady(step, report);
                        } else {
                            report.description = "a button";
                            report.imageName = null;
                            ((StepDetailsReceiver) callback).onDetailsReady(step, report);
                        }
                    }
                });
    }

    public final void collectChildren(ViewGroup rootView, List<WeakReference<ViewGroup>> groups) {
        // Stops once touchedViews holds 60 entries, even partway through a group. Every child is
        // collected, but only ViewGroup children go into groups, and only when groups is non-null.
        for (int childIndex = 0; childIndex < rootView.getChildCount() && touchedViews.size() < 60; childIndex++) {
            touchedViews.add(new WeakReference<View>(rootView.getChildAt(childIndex)));
            if (rootView.getChildAt(childIndex) instanceof ViewGroup) {
                if (groups != null)
                    groups.add(new WeakReference<ViewGroup>((ViewGroup) rootView.getChildAt(childIndex)));
            }
        }
    }

    public final void collectFromGroups(List<WeakReference<ViewGroup>> groups, List<WeakReference<ViewGroup>> privateGroups) {
        // Descends one level per call and appends the child groups found to the second list.
        // Cleared references are skipped.
        for (int groupIndex = 0; groupIndex < groups.size() && touchedViews.size() < 60; groupIndex++) {
            ViewGroup rootView = groups.get(groupIndex).get();
            if (rootView != null)
                collectChildren(rootView, privateGroups);
        }
    }

    public boolean isPrivateView(View view) {
        // True when view is a registered private view or lies anywhere below one.
        for (View v : SettingsManager.getInstance().getPrivateViews()) {
            if (v.equals(view) || containsView(view, v)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsView(View v, View root) {
        // Depth-first search below root. Root itself is never compared, and a non-ViewGroup root
        // gives false.
        if (root instanceof ViewGroup) {
            for (int g = 0; g < ((ViewGroup) root).getChildCount(); g++) {
                if (((ViewGroup) root).getChildAt(g).equals(v)) {
                    return true;
                } else if (containsView(v, ((ViewGroup) root).getChildAt(g)))
                    return true;
            }
        }
        return false;
    }

    public final boolean hasContentDescription(View v) {
        // Null and empty descriptions both count as absent.
        return v.getContentDescription() != null && v.getContentDescription().length() > 0;
    }

    /**
     * Callers cast this to StepDetailsReceiver, so any other implementation fails with
     * ClassCastException.
     */
    public interface ResultCallback {
    }

}
