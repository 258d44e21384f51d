/*
 * Carries an event time and a flag and forwards both to onLoadingChanged alone when invoked for a
 * PlaybackEventListener; no other callback is made.
 */
package app.callbacks;

public final class EnabledCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final boolean enabled;

    public EnabledCallback(PlaybackEventListener.EventTime callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        boolean enabled = this.enabled;
        ((PlaybackEventListener) listener).onLoadingChanged(eventTime, enabled);
    }
}
