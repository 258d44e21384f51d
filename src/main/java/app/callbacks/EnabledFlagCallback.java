/*
 * Carries an event time and a flag and forwards both to onShuffleModeChanged when the listener set
 * invokes it with a PlaybackEventListener.
 */
package app.callbacks;

public final class EnabledFlagCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final boolean enabled;

    public EnabledFlagCallback(PlaybackEventListener.EventTime callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        boolean enabled = this.enabled;
        ((PlaybackEventListener) listener).onShuffleModeChanged(eventTime, enabled);
    }
}
