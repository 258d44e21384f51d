/*
 * Carries a failed load's details and replays them to a PlaybackEventListener: the event time, the
 * load info, the media data, the IOException and a retry flag.
 */
package app.callbacks;

import java.io.IOException;

public final class ResponseErrorCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final com.google.android.exoplayer2.source.LoadEventInfo request;
    public final com.google.android.exoplayer2.source.MediaLoadData response;
    public final IOException error;
    public final boolean retry;

    public ResponseErrorCallback(PlaybackEventListener.EventTime callback, com.google.android.exoplayer2.source.LoadEventInfo request, com.google.android.exoplayer2.source.MediaLoadData response, IOException error, boolean retry) {
        this.callback = callback;
        this.request = request;
        this.response = response;
        this.error = error;
        this.retry = retry;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        com.google.android.exoplayer2.source.LoadEventInfo request = this.request;
        com.google.android.exoplayer2.source.MediaLoadData response = this.response;
        IOException error = this.error;
        // All five values reach onLoadError unchanged and in field order; the retry flag is passed
        // through and not acted on here.
        boolean retry = this.retry;
        ((PlaybackEventListener) listener).onLoadError(eventTime, request, response, error, retry);
    }
}
