/*
 * Reports a video decoder start to a PlaybackEventListener, sending the stored key and both
 * timestamps through three callbacks in a fixed order.
 */
package app.callbacks;

public final class RangeSyncCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final String key;
    public final long start;
    public final long end;

    public RangeSyncCallback(PlaybackEventListener.EventTime callback, String key, long start, long end) {
        this.callback = callback;
        this.key = key;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        String key = this.key;
        long start = this.start;
        long end = this.end;
        PlaybackEventListener playbackEventListener = (PlaybackEventListener) listener;
        playbackEventListener.onVideoDecoderInitialized(eventTime, key, start);
        // The four-argument overload receives end before start, and the final general callback
        // takes the fixed value 2 with start only.
        playbackEventListener.onVideoDecoderInitialized(eventTime, key, end, start);
        playbackEventListener.onDecoderInitialized(eventTime, 2, key, start);
    }
}
