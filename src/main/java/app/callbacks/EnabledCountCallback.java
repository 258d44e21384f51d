/*
 * Carries an event time, a flag and an int and forwards them unchanged to onPlayerStateChanged; a
 * listener that is not a PlaybackEventListener makes the cast fail.
 */
package app.callbacks;

public final class EnabledCountCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final boolean enabled;
    public final int count;

    public EnabledCountCallback(PlaybackEventListener.EventTime callback, boolean enabled, int count) {
        this.callback = callback;
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        boolean enabled = this.enabled;
        int count = this.count;
        ((PlaybackEventListener) listener).onPlayerStateChanged(eventTime, enabled, count);
    }
}
