package app.callbacks;

import source.TrackBundleArray;

/**
 * Forwards a legacy track selection change with the captured bundles and selections, unchanged.
 */
public final class ItemRecordCallback implements listeners.ListenerRegistry.Invocation {
    public final PlaybackEventListener.EventTime callback;
    public final TrackBundleArray item;
    public final tracks.SelectionArray track;

    public ItemRecordCallback(PlaybackEventListener.EventTime callback, TrackBundleArray item, tracks.SelectionArray track) {
        this.callback = callback;
        this.item = item;
        this.track = track;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        TrackBundleArray item = this.item;
        tracks.SelectionArray track = this.track;
        ((PlaybackEventListener) listener).onTrackSelectionChangedLegacy(eventTime, item, track);
    }
}
