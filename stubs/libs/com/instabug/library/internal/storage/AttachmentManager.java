// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// Where the SDK keeps attachment files: a folder of the app's files.
package com.instabug.library.internal.storage;

import android.content.Context;

import java.io.File;

public final class AttachmentManager {
    private AttachmentManager() {
    }

    public static File getAttachmentDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "instabug");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean deleteRecursive(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }
}
