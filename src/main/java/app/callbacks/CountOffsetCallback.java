/*
 * Holds an event time, a count and a long offset, and on invoke passes them unchanged and in that
 * order to onDroppedFrames of the given PlaybackEventListener.
 */
package app.callbacks;

public final class CountOffsetCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final int count;
    public final long offset;

    public CountOffsetCallback(PlaybackEventListener.EventTime callback, int count, long offset) {
        this.callback = callback;
        this.count = count;
        this.offset = offset;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        int count = this.count;
        long offset = this.offset;
        ((PlaybackEventListener) listener).onDroppedFrames(eventTime, count, offset);
    }
}
