/*
 * Passes every download row that findAllFor returns for one unit id to the downloader's
 * syncDownloads when run.
 */
package app.download;

public final class UnitRefreshRunnable implements Runnable {
    public final UnitContentDownloader owner;
    public final int unitId;

    public UnitRefreshRunnable(UnitContentDownloader unitContentDownloader, int unitId) {
        this.owner = unitContentDownloader;
        this.unitId = unitId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UnitContentDownloader this$0 = this.owner;
        int unitId = this.unitId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The rows are read at run time, not when the runnable is created.
        this$0.syncDownloads(this$0.dbDownloads.findAllFor(unitId));
    }
}
