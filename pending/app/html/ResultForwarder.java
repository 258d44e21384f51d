package app.html;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.Objects;

import app.content.sync.VideoUrlResolver;
import app.ui.common.FileUploadService;
import app.unit.UnitContent;
import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.exceptions.AmplitudaException;

/**
 * This is one adapter for three callback types. All three push into the same emitter, which must
 * be a jm.d_2.a_2, or each call throws ClassCastException.
 */
public final class ResultForwarder implements AmplitudaErrorListener, SwipeRefreshLayout.h_2, cm.e_2 {
    public final yl.k_2 emitter;

    public ResultForwarder(yl.k_2 emitter) {
        this.emitter = emitter;
    }

    /**
     * A refresh gesture emits hn.o_2.a as a bare signal with no data.
     */
    @Override
    public final void C0() {
        final yl.k_2 emitter = this.emitter;
        final hn.o_2 unit = hn.o_2.a;
        ((jm.d_2.a_2)emitter).b(unit);
    }

    @Override
    public final void b(final Object o) {
        final yl.k_2 emitter = this.emitter;
        final UnitContent unitContent = (UnitContent) o;
        final List<String> supportedExtensions = VideoUrlResolver.supportedExtensions;
        ((a_2_cast(emitter))).b(unitContent);
    }

    /**
     * An extraction error is not forwarded as an error. The emitter receives FileUploadService's
     * defaultAmplitudes instead, so downstream always gets a list.
     */
    @Override
    public final void onError(final AmplitudaException ex) {
        final yl.k_2 emitter = this.emitter;
        Objects.requireNonNull(FileUploadService.Companion);
        final List<Integer> defaultAmplitudes = FileUploadService.Companion.defaultAmplitudes;
        ((jm.d_2.a_2)emitter).b(defaultAmplitudes);
    }

    private static jm.d_2.a_2 a_2_cast(final yl.k_2 emitter) {
        return (jm.d_2.a_2) emitter;
    }
}
