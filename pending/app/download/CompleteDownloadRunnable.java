package app.download;

import app.model.DownloadStatus;

public final class CompleteDownloadRunnable implements Runnable {
    public final UnitContentDownloader owner;
    public final um.b_2 publishSubject;
    public final int unitId;

    public CompleteDownloadRunnable(UnitContentDownloader unitContentDownloader, int unitId, um.b_2 subject) {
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
        fo.f_2.n(publishSubject, "$publishSubject");
        DownloadStatus status = in.o_2.m0(this$0.dbDownloads.findByUnit(unitId));
        // When no status exists for the unit, nothing is deleted and the subject neither emits nor
        // completes.
        if (status != null) {
            String localPath = status.getLocalPath();
            if (localPath != null) {
                this$0.fileUtil.delete(localPath);
            }
            // The file goes first, then the record, then one value and completion are published.
            this$0.dbDownloads.deleteByUnit(unitId);
            publishSubject.b(hn.o_2.a);
            publishSubject.onComplete();
        }
    }
}
