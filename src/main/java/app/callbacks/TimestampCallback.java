/*
 * Carries an event time and a long and forwards both to onAudioPositionAdvancing when the listener
 * set invokes it with a PlaybackEventListener.
 */
package app.callbacks;

public final class TimestampCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final long timestamp;

    public TimestampCallback(PlaybackEventListener.EventTime callback, long timestamp) {
        this.callback = callback;
        this.timestamp = timestamp;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        long timestamp = this.timestamp;
        ((PlaybackEventListener) listener).onAudioPositionAdvancing(eventTime, timestamp);
    }
}
