/*
 * Handles a request to download one unit right away, and does its work when the Observable is
 * subscribed. It makes sure a download status row exists for the unit, either creating it from the
 * unit record and exam model or refreshing its stored file path. It then promotes an already
 * active download for the unit or starts a new one, and flags that download as realtime. The
 * subscriber gets one Unit item on success, or an error when the unit's data cannot be found or
 * starting the download throws.
 */
package app.download;


import app.course.AppHelper;
import app.course.model.UnitRecord;
import app.download.model.ActiveDownload;
import app.lms.model.AttachmentDbProxy;
import app.lms.model.CourseSettings;
import app.lms.model.Lesson;
import app.model.CourseSettingsEntity;
import entities.UnitDownloadStatus;
import app.model.ExamModel;
import app.util2.LogSink;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class DownloadRequestEmitter implements ObservableOnSubscribe {
    public final UnitContentDownloader owner;
    public final int unitId;
    public final Lesson unit;
    public final int folderId;

    public DownloadRequestEmitter(UnitContentDownloader owner, int unitId, Lesson lesson, int folderId) {
        this.owner = owner;
        this.unitId = unitId;
        this.unit = lesson;
        this.folderId = folderId;
    }

    @Override // ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        UnitContentDownloader this$0 = this.owner;
        int unitId = this.unitId;
        Lesson unit = this.unit;
        int folderId = this.folderId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "$unit");
        LogSink logSink = this$0.log;
        StringBuilder message = new StringBuilder().append("⏰ Requesting download in realtime for: ").append(unitId).append(". ");
        String name = unit.getName();
        if (name == null) {
            name = "";
        }
        logSink.warn(message.append(name).toString(), "UnitContentDownloader");
        // Both lookups take the first match only; if either list is empty, the status row stays
        // null and the request ends with the GENERAL error below.
        UnitRecord unitRecord = kotlin.collections.CollectionsKt.firstOrNull(this$0.dbCourses.findByFolder(folderId));
        ExamModel examModel = kotlin.collections.CollectionsKt.firstOrNull(this$0.dbCourses.findByUnit(unitId));
        AttachmentDbProxy attachmentDbProxy = null;
        if (unitRecord != null && examModel != null) {
            UnitDownloadStatus unitStatus = kotlin.collections.CollectionsKt.firstOrNull(this$0.dbDownloads.findByUnit(unitId));
            // With no row yet, one is built from the record and model, inserted, and then read
            // back, so the code goes on with the stored row.
            if (unitStatus == null) {
                AttachmentDbProxy createdStatus = this$0.createUnitStatus(unitRecord, examModel);
                this$0.dbDownloads.insert(createdStatus);
                attachmentDbProxy = kotlin.collections.CollectionsKt.firstOrNull(this$0.dbDownloads.findByUnit(unitId));
            } else {
                CourseSettings course = examModel.getSettings();
                String meta = course == null ? null : ((CourseSettingsEntity) course).getFilePath();
                // The row's path is rewritten only when the settings give a non-null path that
                // differs from it; an equal or missing path leaves the row as it is.
                if (meta != null && !kotlin.jvm.internal.Intrinsics.areEqual(unitStatus.getFilePath(), meta)) {
                    SetFilePathAction updateFilePathAction = new SetFilePathAction(meta);
                    this$0.dbDownloads.update(unitStatus, updateFilePathAction);
                    this$0.updateDownloads();
                }
                attachmentDbProxy = kotlin.collections.CollectionsKt.firstOrNull(this$0.dbDownloads.findByUnit(unitId));
            }
        }
        if (attachmentDbProxy == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
            // tryOnError delivers the error only while the subscriber is still attached, and does
            // not report it elsewhere once the subscriber is disposed.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(UnitContentDownloader.DownloadErrorType.GENERAL.getThrowable(), "error");
            ((ObservableEmitter) emitter).tryOnError(UnitContentDownloader.DownloadErrorType.GENERAL.getThrowable());
            return;
        }
        boolean canStartDownload = this$0.canStartDownload(unit, attachmentDbProxy);
        // A completed download that may not start again ends here with one Unit item and no new
        // transfer; a completed one that may start is marked refreshing and downloaded again
        // below.
        if (AppHelper.isCompleted(attachmentDbProxy) && !canStartDownload) {
            this$0.updateDownloads();
            ObservableEmitter createEmitter = (ObservableEmitter) emitter;
            createEmitter.onNext(kotlin.Unit.INSTANCE);
            createEmitter.isDisposed();
            return;
        }
        if (AppHelper.isCompleted(attachmentDbProxy) && canStartDownload) {
            this$0.dbDownloads.update(attachmentDbProxy, MarkRefreshingAction.INSTANCE);
            this$0.updateDownloads();
        }
        // A download already active for the unit is reused and flagged realtime instead of a
        // second one being started.
        ActiveDownload promoteDownload = this$0.promoteDownload(unitId);
        if (promoteDownload != null) {
            promoteDownload.setRealtime(true);
            this$0.updateDownloads();
        } else {
            ActiveDownload startDownload;
            try {
                startDownload = this$0.startDownload(attachmentDbProxy);
            } catch (Throwable th) {
                this$0.updateDownloads();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
                ((ObservableEmitter) emitter).tryOnError(th);
                return;
            }
            startDownload.setRealtime(true);
            // When nothing active is registered for the unit after the start and the new download
            // is in status 7, it is removed from the active list and its row is marked completed.
            if (this$0.promoteDownload(unitId) == null && startDownload.getState().status == 7) {
                this$0.removeActiveDownload(unitId);
                this$0.dbDownloads.update(attachmentDbProxy, MarkCompletedAction.INSTANCE);
                this$0.updateDownloads();
            } else {
                this$0.updateDownloads();
            }
        }
        ObservableEmitter createEmitter = (ObservableEmitter) emitter;
        createEmitter.onNext(kotlin.Unit.INSTANCE);
        createEmitter.isDisposed();
    }
}
