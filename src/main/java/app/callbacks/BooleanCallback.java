/*
 * When dispatched, passes the stored event time and flag to the listener's onIsPlayingChanged; a
 * listener that is not a PlaybackEventListener makes the cast throw.
 */
package app.callbacks;

public final class BooleanCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final boolean enabled;

    public BooleanCallback(PlaybackEventListener.EventTime callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        boolean enabled = this.enabled;
        ((PlaybackEventListener) listener).onIsPlayingChanged(eventTime, enabled);
    }
}
