package app.download;

import app.callbacks.CallbackAdapter;
import app.dispatch2.ActionAdapter;
import app.dispatch2.CallbackDispatcher2;
import app.model.DownloadStatus;
import app.tasks.DownloaderTask;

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
                fo.f_2.n(this$0, "this$0");
                // The sequence resumes one above the stored value read here, or starts at 1 when
                // none is found; a stored 4 gives 5.
                DownloadStatus status = in.o_2.m0(this$0.dbDownloads.getAll());
                this$0.sequence = status == null ? 0 : status.getSequence();
                this$0.sequence++;
                ActionAdapter statusAction = new ActionAdapter(this$0, 15);
                int bufferSize = yl.d_2.j;
                q.g_2.b(5, "mode is null");
                new im.e_2<>(statusAction, 5).n();
                CallbackDispatcher2 dispatcher = new CallbackDispatcher2(this$0, 10);
                (this$0.courseStatusSubject = new im.e_2<>(dispatcher, 5)).n();
                this$0.setMaxConcurrent(this$0.courseId, true);
                return;
            default:
                UnitContentDownloader downloader = this.owner;
                fo.f_2.n(downloader, "this$0");
                String folderName = downloader.folderName;
                // The background task is scheduled before subscribing to observeAll. folderName is
                // captured at this moment.
                downloader.schedulers.background().b(new DownloaderTask(downloader, 1));
                downloader.dbDownloads.observeAll().z(new CallbackAdapter(downloader, folderName, 3), em.a_2.e, em.a_2.c);
                return;
        }
    }
}
