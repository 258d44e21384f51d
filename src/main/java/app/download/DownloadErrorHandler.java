/*
 * One class serves two unrelated callbacks, and each reads the three fields differently. As an
 * ObservableOnSubscribe it lists the files of a folder for a FileRepository by running
 * ListFilesAction inside Realm with the subscriber's emitter. As a Consumer it handles the failure
 * of an active unit download. It logs any failure other than cancellation, updates the unit's
 * status row, and removes the download from the active list.
 */
package app.download;

import app.course.FileRepository;
import app.course.ListFilesAction;
import app.download.model.ActiveDownload;
import app.download.model.DownloadException;
import app.download.model.DownloadFailure;
import app.message.Folder;
import entities.UnitDownloadStatus;
import app.util2.LogSink;
import app.util3.MiscUtils;

import io.realm.RealmObject;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

public final class DownloadErrorHandler implements Consumer, ObservableOnSubscribe {
    /**
     * subscribe reads the fields as FileRepository, Integer id and Folder; accept reads them as
     * UnitContentDownloader, ActiveDownload and UnitDownloadStatus.
     */
    public final Object owner;
    public final Object activeDownload;
    public final Object downloadStatus;

    public DownloadErrorHandler(Object obj, Object obj2, Object obj3) {
        this.owner = obj;
        this.activeDownload = obj2;
        this.downloadStatus = obj3;
    }

    @Override // ObservableOnSubscribe
    public void subscribe(ObservableEmitter emitter) {
        FileRepository this$0 = (FileRepository) this.owner;
        Integer id = (Integer) this.activeDownload;
        Folder folder = (Folder) this.downloadStatus;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folder, "$folder");
        MiscUtils.executeInRealm(new ListFilesAction(this$0, id, folder, emitter));
    }

    @Override // Consumer
    public void accept(Object obj) {
        UnitContentDownloader this$0 = (UnitContentDownloader) this.owner;
        ActiveDownload activeDownload = (ActiveDownload) this.activeDownload;
        UnitDownloadStatus downloadStatus = (UnitDownloadStatus) this.downloadStatus;
        Throwable error = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeDownload, "$activeDownload");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadStatus, "$downloadStatus");
        DownloadFailure failure = null;
        DownloadException exception = error instanceof DownloadException ? (DownloadException) error : null;
        if (exception != null) {
            failure = exception.reason;
        }
        // Cancellation is the one failure kept out of the logs; an error that is not a
        // DownloadException has no reason and is logged as well.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(failure, DownloadFailure.Cancelled.INSTANCE)) {
            this$0.log.debug(kotlin.jvm.internal.Intrinsics.stringPlus("⛔ Error in ActiveDownload -> ", activeDownload), "UnitContentDownloader");
            LogSink logSink = this$0.log;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "error");
            logSink.error(error, "UnitContentDownloader", null);
        }
        // Status 10 takes the pause-without-retry path, which also deletes the file at the row's
        // local path; any other status keeps that file.
        if (activeDownload.getState().getStatus() == 10) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "error");
            String localPath = downloadStatus.getLocalPath();
            if (localPath != null) {
                this$0.fileUtil.delete(localPath);
            }
            this$0.dbDownloads.updateStatus(downloadStatus, PauseWithoutRetryAction.INSTANCE);
            this$0.updateDownloads();
            this$0.removeActiveDownload(downloadStatus.getUnitId());
            this$0.updateDownloads();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "error");
        // RealmObject.isValid is false once the unit object is deleted or its Realm is closed; in
        // that case the row is left as it was and only the active download is dropped.
        if (RealmObject.isValid(((app.db.StatusRow) downloadStatus).getUnit())) {
            this$0.dbDownloads.updateStatus(downloadStatus, PauseWithRetryAction.INSTANCE);
            this$0.updateDownloads();
        }
        this$0.removeActiveDownload(downloadStatus.getUnitId());
        this$0.updateDownloads();
    }
}
