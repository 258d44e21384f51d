/*
 * Removes the stored download for one unit and signals the result through a PublishSubject. It
 * deletes the local file when a path is recorded and deletes the unit's status rows. It then emits
 * one Unit and completes the subject.
 */
package app.download;

import entities.UnitDownloadStatus;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class CompleteDownloadRunnable implements Runnable {
    public final UnitContentDownloader owner;
    public final PublishSubject publishSubject;
    public final int unitId;

    public CompleteDownloadRunnable(UnitContentDownloader unitContentDownloader, int unitId, PublishSubject subject) {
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishSubject, "$publishSubject");
        UnitDownloadStatus status = kotlin.collections.CollectionsKt.firstOrNull(this$0.dbDownloads.findByUnit(unitId));
        // With no status row for the unit, nothing is deleted and the subject gets neither an item
        // nor completion.
        if (status != null) {
            String localPath = status.getLocalPath();
            if (localPath != null) {
                this$0.fileUtil.delete(localPath);
            }
            // The file is deleted first, while the row still holds its path.
            this$0.dbDownloads.deleteByUnit(unitId);
            publishSubject.onNext(kotlin.Unit.INSTANCE);
            publishSubject.onComplete();
        }
    }
}
