package app.callbacks;

/**
 * Replays one dropped-video-frames event, passing the same captured event time, timestamp and
 * flags to every listener.
 */
public final class TimestampedIntCallback implements listeners.ListenerRegistry.Invocation {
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
        ((PlaybackEventListener) listener).onDroppedVideoFrames(eventTime, timestamp, flags);
    }
}
