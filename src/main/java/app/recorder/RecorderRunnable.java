/*
 * Runs one of two deferred actions, chosen by kind: kind 0 invokes a stored no-argument function,
 * and any other kind tidies a UnitContentDownloader.
 */
package app.recorder;

import app.download.UnitContentDownloader;
import kotlin.jvm.functions.Function0;
import app.mapping.ModelMapper;

public final class RecorderRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RecorderRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                UnitContentDownloader unitContentDownloader = (UnitContentDownloader) this.target;
                ModelMapper.checkParameterNotNull(unitContentDownloader, "this$0");
                // Finished downloads are removed first, so the following updateDownloads call
                // works on what remains.
                unitContentDownloader.removeFinishedDownloads();
                unitContentDownloader.updateDownloads();
                return;
        }
    }
}
