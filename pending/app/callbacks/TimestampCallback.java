package app.callbacks;

/**
 * Forwards a processed seek with the captured timestamp.
 */
public final class TimestampCallback implements listeners.ListenerRegistry.Invocation {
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
        ((PlaybackEventListener) listener).onSeekProcessed(eventTime, timestamp);
    }
}
