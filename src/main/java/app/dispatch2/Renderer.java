/*
 * Defines the contract a player drives for each renderer over its lifecycle. A renderer is given
 * an index and player id, enabled with formats and a sample stream, started, rendered repeatedly
 * at the current position, stopped and disabled, and finally reset. It can also take a replacement
 * stream during playback, and it reports readiness, end of stream and reading position back to the
 * player.
 */
package app.dispatch2;

import java.io.IOException;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.RendererConfiguration;

/**
 * Renderer contract. Methods that can fail during playback declare ExoPlaybackException as their
 * checked exception.
 */
public interface Renderer extends PlayerMessage.Target {

    void disable();

    boolean hasReadStreamToEnd();

    void setCurrentStreamFinal();

    boolean isReady();

    String getName();

    int getState();

    boolean isCurrentStreamFinal();

    void reset();

    RendererCapabilities getCapabilities();

    void setPlaybackSpeed(float currentSpeed, float targetSpeed) throws ExoPlaybackException;

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs) throws ExoPlaybackException;

    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs) throws ExoPlaybackException;

    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    SampleStream getStream();

    void maybeThrowStreamError() throws IOException;

    void start() throws ExoPlaybackException;

    void stop();

    long getReadingPositionUs();

    void resetPosition(long positionUs) throws ExoPlaybackException;

    boolean isEnded();

    MediaClock getMediaClock();

    void init(int index, PlayerId playerId);

    int getTrackType();

    /**
     * Notifies when a renderer has finished and when its position in microseconds changes.
     */
    public interface Listener {
        void onFinished();

        void onPositionChanged(long positionUs);
    }
}
