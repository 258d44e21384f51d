/*
 * Carries an event time together with a track group array and a track selection array, and passes
 * all three unchanged to onTracksChanged when invoked.
 */
package app.callbacks;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class ItemRecordCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    /**
     * Passed as the second argument of onTracksChanged, ahead of the selection array held in
     * track.
     */
    public final TrackGroupArray item;
    public final com.google.android.exoplayer2.trackselection.TrackSelectionArray track;

    public ItemRecordCallback(PlaybackEventListener.EventTime callback, TrackGroupArray item, com.google.android.exoplayer2.trackselection.TrackSelectionArray track) {
        this.callback = callback;
        this.item = item;
        this.track = track;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        TrackGroupArray item = this.item;
        com.google.android.exoplayer2.trackselection.TrackSelectionArray track = this.track;
        ((PlaybackEventListener) listener).onTracksChanged(eventTime, item, track);
    }
}
