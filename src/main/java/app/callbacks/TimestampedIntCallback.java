/*
 * Carries an event time, a long and an int and forwards them unchanged, long before int, to
 * onVideoFrameProcessingOffset of the PlaybackEventListener it is invoked with.
 */
package app.callbacks;

public final class TimestampedIntCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final long timestamp;
    public final int flags;

    public TimestampedIntCallback(PlaybackEventListener.EventTime callback, long timestamp, int flags) {
        this.callback = callback;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        long timestamp = this.timestamp;
        int flags = this.flags;
        ((PlaybackEventListener) listener).onVideoFrameProcessingOffset(eventTime, timestamp, flags);
    }
}
