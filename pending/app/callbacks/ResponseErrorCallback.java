package app.callbacks;

import java.io.IOException;

/**
 * Replays one load error. The retry flag and the IOException are passed through unchanged to each
 * listener.
 */
public final class ResponseErrorCallback implements listeners.ListenerRegistry.Invocation {
    public final PlaybackEventListener.EventTime callback;
    public final source.LoadInfo request;
    public final source.LoadData response;
    public final IOException error;
    public final boolean retry;

    public ResponseErrorCallback(PlaybackEventListener.EventTime callback, source.LoadInfo request, source.LoadData response, IOException error, boolean retry) {
        this.callback = callback;
        this.request = request;
        this.response = response;
        this.error = error;
        this.retry = retry;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        source.LoadInfo request = this.request;
        source.LoadData response = this.response;
        IOException error = this.error;
        boolean retry = this.retry;
        ((PlaybackEventListener) listener).onLoadError(eventTime, request, response, error, retry);
    }
}
