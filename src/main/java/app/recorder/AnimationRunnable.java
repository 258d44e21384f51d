/*
 * Runs one of two deferred actions, chosen by the kind given at construction. Kind 0 restores a
 * view's scale to 1.0 on both axes, and any other kind asks a UnitContentDownloader to update its
 * downloads.
 */
package app.recorder;

import android.view.View;

import app.download.UnitContentDownloader;
import app.mapping.ModelMapper;

public final class AnimationRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AnimationRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                ModelMapper.checkParameterNotNull(view, "$this_hideWithScaleDownAnimation");
                // Setting both axes back to 1.0 returns the view to normal size, undoing any
                // earlier scaling.
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                return;
            default:
                UnitContentDownloader unitContentDownloader = (UnitContentDownloader) this.target;
                ModelMapper.checkParameterNotNull(unitContentDownloader, "this$0");
                unitContentDownloader.updateDownloads();
                return;
        }
    }
}
