package app.callbacks;

/**
 * Forwards a play-when-ready change, passing the index before the flag.
 */
public final class IndexEnabledCallback implements listeners.ListenerRegistry.Invocation {
    public final PlaybackEventListener.EventTime callback;
    public final int index;
    public final boolean enabled;

    public IndexEnabledCallback(PlaybackEventListener.EventTime callback, int index, boolean enabled) {
        this.callback = callback;
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        int index = this.index;
        boolean enabled = this.enabled;
        ((PlaybackEventListener) listener).onPlayWhenReadyChanged(eventTime, index, enabled);
    }
}
