package app.download;

import app.callbacks.CallbackAdapter;
import app.dispatch2.ActionAdapter;
import app.dispatch2.CallbackDispatcher2;
import entities.UnitDownloadStatus;
import app.tasks.DownloaderTask;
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
                // The sequence resumes one above the stored value read here, or starts at 1 when
                // none is found; a stored 4 gives 5.
                UnitDownloadStatus status = kotlin.collections.CollectionsKt.firstOrNull(this$0.dbDownloads.getAll());
                this$0.sequence = status == null ? 0 : status.getSequence();
                this$0.sequence++;
                ActionAdapter statusAction = new ActionAdapter(this$0, 15);
                int bufferSize = Flowable.bufferSize();
                new FlowableCreate<>(statusAction, BackpressureStrategy.LATEST).share();
                CallbackDispatcher2 dispatcher = new CallbackDispatcher2(this$0, 10);
                (this$0.courseStatusSubject = new FlowableCreate<>(dispatcher, BackpressureStrategy.LATEST)).share();
                this$0.setMaxConcurrent(this$0.courseId, true);
                return;
            default:
                UnitContentDownloader downloader = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloader, "this$0");
                String folderName = downloader.folderName;
                // The background task is scheduled before subscribing to observeAll. folderName is
                // captured at this moment.
                downloader.schedulers.background().scheduleDirect(new DownloaderTask(downloader, 1));
                downloader.dbDownloads.observeAll().subscribe(new CallbackAdapter(downloader, folderName, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                return;
        }
    }
}
