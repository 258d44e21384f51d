package app.dispatch2;

import app.dispatch2.PlaybackEvents.PlayerEventListener;
import app.events.EventDispatcher.Action;

public final class StateApplier implements Action {
    public final PlayerState source;
    public final int mode;

    public StateApplier(PlayerState source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    /**
     * Mode 0 reports the playback state. Any other mode reports the loading flag.
     */
    @Override
    public final void invoke(Object object) {
        switch (this.mode) {
            case 0:
                {
                    PlayerEventListener listener = (PlayerEventListener) object;
                    listener.onPlaybackStateChanged(this.source.playbackState);
                }
                break;
            default:
                {
                    PlayerEventListener listener = (PlayerEventListener) object;
                    // Both loading callbacks receive the same isLoading value. onLoadingChanged
                    // always runs first.
                    listener.onLoadingChanged(this.source.isLoading);
                    listener.onIsLoadingUpdated(this.source.isLoading);
                }
                break;
        }
    }
}
