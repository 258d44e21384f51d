package app.download;

import app.download.model.ActiveDownload;
import app.model.DownloadStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RemoveDownloadsRunnable implements Runnable {
    public final UnitContentDownloader owner;
    public final um.b_2 publishSubject;
    public final int unitId;

    public RemoveDownloadsRunnable(UnitContentDownloader unitContentDownloader, int unitId, um.b_2 subject) {
        this.owner = unitContentDownloader;
        this.unitId = unitId;
        this.publishSubject = subject;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UnitContentDownloader this$0 = this.owner;
        int unitId = this.unitId;
        um.b_2 publishSubject = this.publishSubject;
        fo.f_2.n(this$0, "this$0");
        List<DownloadStatus> activityDownloads = this$0.dbDownloads.findAllFor(unitId);
        // Gathers the unit ids of every stored download for unitId. The 10 is only a capacity
        // hint.
        ArrayList unitIds = new ArrayList(in.k_2.Y(activityDownloads, 10));
        Iterator<DownloadStatus> it = activityDownloads.iterator();
        while (it.hasNext()) {
            unitIds.add(Integer.valueOf(it.next().getUnitId()));
        }
        // Active downloads for those units are cancelled before their files and records are
        // deleted.
        for (ActiveDownload activeDownload : this$0.activeDownloads) {
            Integer downloadUnitId = activeDownload.getUnitId();
            // An active download without a unit id is never cancelled.
            if (downloadUnitId != null && unitIds.contains(downloadUnitId)) {
                activeDownload.cancel(true);
            }
        }
        Iterator<DownloadStatus> statusIterator = activityDownloads.iterator();
        while (statusIterator.hasNext()) {
            DownloadStatus next = statusIterator.next();
            String localPath = next.getLocalPath();
            if (localPath != null) {
                this$0.fileUtil.delete(localPath);
            }
            this$0.dbDownloads.deleteByUnit(next.getUnitId());
        }
        // Emits once and completes even when no downloads were found.
        publishSubject.b(hn.o_2.a);
        publishSubject.onComplete();
    }
}
