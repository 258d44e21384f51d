/*
 * Carries an event time and two ints and forwards them, from before to, to onSurfaceSizeChanged of
 * the PlaybackEventListener it is invoked with.
 */
package app.callbacks;

public final class IntRangeCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final int from;
    public final int to;

    public IntRangeCallback(PlaybackEventListener.EventTime callback, int from, int to) {
        this.callback = callback;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        int from = this.from;
        int to = this.to;
        ((PlaybackEventListener) listener).onSurfaceSizeChanged(eventTime, from, to);
    }
}
