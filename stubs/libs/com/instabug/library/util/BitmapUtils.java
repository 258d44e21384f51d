// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// Bitmap helpers: a drawable is drawn into a bitmap and saved as a PNG file in the cache folder.
package com.instabug.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.instabug.library.Instabug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public interface OnSaveBitmapCallback {
        void onSuccess(Uri uri);

        void onError(Throwable throwable);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Saves the drawable as "icon_<time>.png" and tells the callback the file's Uri, or the error. */
    public static void saveDrawableBitmap(Drawable drawable, long time, OnSaveBitmapCallback callback) {
        if (drawable == null) {
            callback.onError(new IllegalArgumentException("drawable is null"));
            return;
        }
        try {
            Context context = Instabug.getApplicationContext();
            File directory = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
            File folder = new File(directory, "visual_user_steps");
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            File file = new File(folder, "icon_" + time + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                drawableToBitmap(drawable).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            callback.onSuccess(Uri.fromFile(file));
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
