/*
 * Reports a position jump to a PlaybackEventListener using a stored event time, an int and the old
 * and new position infos.
 */
package app.callbacks;

import com.google.android.exoplayer2.Player;

public final class IndexPairCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final int index;
    public final Player.PositionInfo first;
    public final Player.PositionInfo second;

    public IndexPairCallback(PlaybackEventListener.EventTime callback, int index, Player.PositionInfo first, Player.PositionInfo second) {
        this.callback = callback;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        int index = this.index;
        Player.PositionInfo first = this.first;
        Player.PositionInfo second = this.second;
        // Two callbacks in order: onDiscontinuity gets only the int, then onPositionDiscontinuity
        // gets both positions with the int moved to the last argument.
        PlaybackEventListener playbackEventListener = (PlaybackEventListener) listener;
        playbackEventListener.onDiscontinuity(eventTime, index);
        playbackEventListener.onPositionDiscontinuity(eventTime, first, second, index);
    }
}
