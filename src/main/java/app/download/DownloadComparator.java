/*
 * Orders active downloads so that non-realtime ones come first, with each group sorted by
 * ascending sequence.
 */
package app.download;

import app.download.model.ActiveDownload;

import java.util.Comparator;

public final class DownloadComparator implements Comparator<ActiveDownload> {
    public static final DownloadComparator INSTANCE = new DownloadComparator();

    @Override // java.util.Comparator
    public final int compare(ActiveDownload first, ActiveDownload second) {
        // Example: a realtime download with sequence 5 against a non-realtime one with sequence 9
        // returns 1, so the non-realtime one sorts first.
        return first.isRealtime() != second.isRealtime() ? (first.isRealtime() ? 1 : -1) : Long.compare(first.getSequence(), second.getSequence());
    }
}
