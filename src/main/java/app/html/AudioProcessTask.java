/*
 * Holds everything one amplitude extraction from an audio URL needs, so the work can be handed
 * over as a Callable. call() copies the extractor, URL, quality and both listeners into locals and
 * checks them for null. It then asks the extractor's `amplituda` to process the URL, with
 * `quality` passed as the second argument of Compress.withParams.
 */
package app.html;

import java.util.concurrent.Callable;

import app.ui.common.AudioAmplitudeExtractor;

import linc.com.amplituda.Compress;
import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.callback.AmplitudaSuccessListener;

/**
 * This runs the extraction synchronously on whichever thread invokes call(). Results and failures
 * reach only the two listeners, and the return value is always kotlin.Unit.INSTANCE.
 */
public final class AudioProcessTask implements Callable {
    public final AmplitudaErrorListener errorListener;
    public final AmplitudaSuccessListener successListener;
    public final String url;
    public final int quality;
    public final AudioAmplitudeExtractor owner;

    public AudioProcessTask(final AudioAmplitudeExtractor owner, final String url, final int quality, final AmplitudaSuccessListener successListener, final AmplitudaErrorListener errorListener) {
        this.owner = owner;
        this.url = url;
        this.quality = quality;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final Object call() {
        final AudioAmplitudeExtractor owner = this.owner;
        final String url = this.url;
        final int quality = this.quality;
        final AmplitudaSuccessListener successListener = this.successListener;
        final AmplitudaErrorListener errorListener = this.errorListener;
        // Each of these checks throws before any extraction starts if its value is null, so a task
        // built with a null argument fails on call() rather than at construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "$url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(successListener, "$successListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorListener, "$errorListener");
        // get(...) hands the outcome to the listeners only; nothing from it reaches the return
        // value.
        owner.amplituda.processAudio(url, Compress.withParams(4, quality)).get(successListener, errorListener);
        return kotlin.Unit.INSTANCE;
    }
}
