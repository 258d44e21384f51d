/*
 * Runs one of two setup or teardown jobs for a UnitContentDownloader, picked by caseIndex. Case 0
 * sets the next sequence number from the stored rows, installs the shared flowables that publish
 * download state, and applies the concurrency limit for the course. Any other index cancels every
 * active download on a background thread. It also deletes the downloader's folder and temp.html on
 * each emission of the stored download rows.
 */
package app.download;

import app.download.model.ActiveDownload;
import downloads.DownloadEvent;
import entities.UnitDownloadStatus;
import java.util.List;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate;
import io.reactivex.rxjava3.core.BackpressureStrategy;

public final class DownloadRunnable implements Runnable {
    public final int caseIndex;
    public final UnitContentDownloader owner;

    public DownloadRunnable(UnitContentDownloader unitContentDownloader, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = unitContentDownloader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                UnitContentDownloader this$0 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                UnitDownloadStatus status = kotlin.collections.CollectionsKt.firstOrNull(this$0.dbDownloads.getAll());
                // The next sequence is one past the sequence of the first row that getAll returns:
                // a first row at 41 gives 42, and an empty table gives 1.
                this$0.sequence = status == null ? 0 : status.getSequence();
                this$0.sequence++;
                // The emitters are stored before notifyListener runs, so that call already sees
                // the subscriber.
                io.reactivex.rxjava3.core.FlowableOnSubscribe<List<ActiveDownload>> statusAction = emitter -> {
                    this$0.setActiveDownloadsSubject(emitter);
                    this$0.notifyListener();
                };
                int bufferSize = Flowable.bufferSize();
                new FlowableCreate<>(statusAction, BackpressureStrategy.LATEST).share();
                io.reactivex.rxjava3.core.FlowableOnSubscribe<DownloadEvent> dispatcher = this$0::setUnitStatusSubject;
                // BackpressureStrategy.LATEST keeps only the newest item for a slow subscriber,
                // and share() subscribes the source on the first subscriber and disposes it once
                // all subscribers are gone.
                this$0.setCourseStatusSubject(new FlowableCreate<>(dispatcher, BackpressureStrategy.LATEST).share());
                this$0.setMaxConcurrent(this$0.courseId, true);
                return;
            default:
                UnitContentDownloader downloader = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloader, "this$0");
                // The folder name is read now, before any of the scheduled work runs.
                String folderName = downloader.folderName;
                // The cancel loop runs on the background scheduler, so it may still be running
                // when the subscription below starts; nothing enforces an order between them.
                downloader.schedulers.backgroundConcurrent().scheduleDirect(() -> {
                    // Every running download is cancelled and dropped from the active list.
                    for (ActiveDownload activeDownload : downloader.activeDownloads) {
                        activeDownload.cancel(true);
                    }
                    downloader.removeFinishedDownloads();
                });
                // Both the unit folder and the shared temp.html are deleted once the records are.
                downloader.dbDownloads.observeAll().subscribe(it -> {
                    downloader.fileUtil.delete(folderName);
                    downloader.fileUtil.delete("temp.html");
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                return;
        }
    }
}
