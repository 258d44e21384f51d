/*
 * Reports a seek event for the stored event time; the kind value chooses which of two seek
 * callbacks the listener receives.
 */
package app.callbacks;

public final class KindCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final int kind;

    public KindCallback(PlaybackEventListener.EventTime callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls onSeekProcessed; every other value, negative ones included, calls
        // onSeekStarted.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onSeekProcessed(this.callback);
                return;
            default:
                ((PlaybackEventListener) listener).onSeekStarted(this.callback);
                return;
        }
    }
}
