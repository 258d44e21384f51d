package app.callbacks;

import core.PlayerApi;

public final class IndexPairCallback implements listeners.ListenerRegistry.Invocation {
    public final PlaybackEventListener.EventTime callback;
    public final int index;
    public final PlayerApi.Position first;
    public final PlayerApi.Position second;

    public IndexPairCallback(PlaybackEventListener.EventTime callback, int index, PlayerApi.Position first, PlayerApi.Position second) {
        this.callback = callback;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    /**
     * The legacy call goes first and the full discontinuity second. Both receive the same index.
     */
    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        int index = this.index;
        PlayerApi.Position first = this.first;
        PlayerApi.Position second = this.second;
        PlaybackEventListener playbackEventListener = (PlaybackEventListener) listener;
        playbackEventListener.onDecoderDisabledLegacy(eventTime, index);
        playbackEventListener.onPositionDiscontinuity(eventTime, first, second, index);
    }
}
