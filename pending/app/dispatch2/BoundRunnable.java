/*
 * Runs one of two deferred callbacks, chosen by an integer tag, and holds its three untyped
 * arguments until run() executes. Tag 0 builds an immutable list from a builder and passes it,
 * with a media period id, to c.m0 on the first argument. Any other tag forwards an audio input
 * format and its decoder reuse evaluation to an audio renderer event dispatcher.
 */
package app.dispatch2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.Util;

public final class BoundRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public BoundRunnable(Object obj, Object obj2, Object obj3, int type) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        // Every tag other than 0 takes the audio branch, so the three objects must match that
        // branch's types.
        if (type == 0) {
            q1_2 sourceList = (q1_2) this.first;
            com.google.common.collect.ImmutableList.Builder eventInfo = (com.google.common.collect.ImmutableList.Builder) this.second;
            MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) this.third;
            // build() runs only when the runnable executes, so entries added to the builder before
            // then are included.
            sourceList.c.m0(eventInfo.build(), periodId);
            return;
        }
        AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.first;
        Format format = (Format) this.second;
        DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) this.third;
        int sdkInt = Util.SDK_INT;
        // The dispatcher calls its listener with the format alone first, then with the evaluation.
        dispatcher.inputFormatChanged(format, evaluation);
    }
}
