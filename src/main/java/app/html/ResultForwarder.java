/*
 * Lets refresh gestures, UnitContent values and amplitude-extraction failures feed one stream.
 * Every path calls onNext and none calls onError or onComplete, so subscribers see even an
 * extraction failure as an ordinary item. In FileAudioSubscriber it serves as the error listener,
 * so a failed extraction still yields a list of amplitudes.
 */
package app.html;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.Objects;

import app.ui.common.FileUploadService;
import app.unit.UnitContent;
import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.exceptions.AmplitudaException;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * This is one adapter for three callback types. All three push into the same emitter.
 */
public final class ResultForwarder implements AmplitudaErrorListener, SwipeRefreshLayout.OnRefreshListener, Consumer {
    public final ObservableEmitter emitter;

    public ResultForwarder(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    /**
     * A refresh gesture emits kotlin.Unit.INSTANCE as a bare signal with no data.
     */
    @Override
    public final void onRefresh() {
        final ObservableEmitter emitter = this.emitter;
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ((ObservableEmitter)emitter).onNext(unit);
    }

    @Override
    public final void accept(final Object o) {
        final ObservableEmitter emitter = this.emitter;
        // Any item that is not a UnitContent throws ClassCastException here, before anything is
        // emitted.
        final UnitContent unitContent = (UnitContent) o;
        ((a_2_cast(emitter))).onNext(unitContent);
    }

    @Override
    public final void onError(final AmplitudaException ex) {
        final ObservableEmitter emitter = this.emitter;
        Objects.requireNonNull(FileUploadService.Companion);
        final List<Integer> defaultAmplitudes = FileUploadService.defaultAmplitudes;
        ((ObservableEmitter)emitter).onNext(defaultAmplitudes);
    }

    /**
     * Returns its argument unchanged.
     */
    private static ObservableEmitter a_2_cast(final ObservableEmitter emitter) {
        return (ObservableEmitter) emitter;
    }
}
