/*
 * Removes every stored download found for a unit id. It collects the unit ids of the matching rows
 * and cancels the active downloads with those ids. It then deletes each row's local file and the
 * rows themselves, and finally emits one Unit on the subject and completes it.
 */
package app.download;

import app.download.model.ActiveDownload;
import entities.UnitDownloadStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class RemoveDownloadsRunnable implements Runnable {
    public final UnitContentDownloader owner;
    public final PublishSubject publishSubject;
    public final int unitId;

    public RemoveDownloadsRunnable(UnitContentDownloader unitContentDownloader, int unitId, PublishSubject subject) {
        this.owner = unitContentDownloader;
        this.unitId = unitId;
        this.publishSubject = subject;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UnitContentDownloader this$0 = this.owner;
        int unitId = this.unitId;
        PublishSubject publishSubject = this.publishSubject;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        List<UnitDownloadStatus> activityDownloads = this$0.dbDownloads.findAllFor(unitId);
        // Ids are taken from the rows themselves, and the later steps match and delete by these
        // ids rather than by unitId.
        ArrayList unitIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(activityDownloads, 10));
        Iterator<UnitDownloadStatus> it = activityDownloads.iterator();
        while (it.hasNext()) {
            unitIds.add(Integer.valueOf(it.next().getUnitId()));
        }
        for (ActiveDownload activeDownload : this$0.activeDownloads) {
            Integer downloadUnitId = activeDownload.getUnitId();
            // Active downloads without a unit id are never cancelled here.
            if (downloadUnitId != null && unitIds.contains(downloadUnitId)) {
                activeDownload.cancel(true);
            }
        }
        Iterator<UnitDownloadStatus> statusIterator = activityDownloads.iterator();
        while (statusIterator.hasNext()) {
            UnitDownloadStatus next = statusIterator.next();
            String localPath = next.getLocalPath();
            if (localPath != null) {
                this$0.fileUtil.delete(localPath);
            }
            this$0.dbDownloads.deleteByUnit(next.getUnitId());
        }
        // The subject emits and completes even when no rows matched, so a subscriber always gets a
        // result.
        publishSubject.onNext(kotlin.Unit.INSTANCE);
        publishSubject.onComplete();
    }
}
