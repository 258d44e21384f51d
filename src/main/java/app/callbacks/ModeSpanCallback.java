/*
 * Carries an event time, an int and two longs and forwards them unchanged to onBandwidthEstimate,
 * keeping start before end, when invoked with a PlaybackEventListener.
 */
package app.callbacks;

public final class ModeSpanCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final int mode;
    public final long start;
    public final long end;

    public ModeSpanCallback(PlaybackEventListener.EventTime callback, int mode, long start, long end) {
        this.callback = callback;
        this.mode = mode;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        int mode = this.mode;
        long start = this.start;
        long end = this.end;
        ((PlaybackEventListener) listener).onBandwidthEstimate(eventTime, mode, start, end);
    }
}
