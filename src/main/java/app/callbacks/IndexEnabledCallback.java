/*
 * Carries an event time, an int and a flag and forwards them, the int before the flag, to
 * onDeviceVolumeChanged of the PlaybackEventListener it is invoked with.
 */
package app.callbacks;

public final class IndexEnabledCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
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
        ((PlaybackEventListener) listener).onDeviceVolumeChanged(eventTime, index, enabled);
    }
}
