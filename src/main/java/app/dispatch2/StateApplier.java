/*
 * Listener event that pushes one field of a PlayerState to each ExoPlayer Player.Listener it is
 * invoked for. Mode 0 reports the playback state, and any other mode reports the loading flag.
 */
package app.dispatch2;

import com.google.android.exoplayer2.Player.Listener;
import com.google.android.exoplayer2.util.ListenerSet.Event;

public final class StateApplier implements Event {
    public final PlayerState source;
    public final int mode;

    public StateApplier(PlayerState source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.mode) {
            case 0:
                {
                    Listener listener = (Listener) object;
                    listener.onPlaybackStateChanged(this.source.playbackState);
                }
                break;
            default:
                {
                    Listener listener = (Listener) object;
                    // The same isLoading value goes to both loading callbacks, so a listener
                    // overriding either one receives it.
                    listener.onLoadingChanged(this.source.isLoading);
                    listener.onIsLoadingChanged(this.source.isLoading);
                }
                break;
        }
    }
}
