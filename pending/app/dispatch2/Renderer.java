package app.dispatch2;

import java.io.IOException;

import callbacks.PlayerId;
import mediautil.MediaClock;
import source.SampleStream;

/**
 * Renderer contract. Methods that can fail during playback declare ProfileViewModel as their
 * checked exception.
 */
public interface Renderer extends PlayerMessages.Target {

    void disable();

    boolean hasReadStreamToEnd();

    void setCurrentStreamFinal();

    boolean isReady();

    String getName();

    int getState();

    boolean isCurrentStreamFinal();

    void reset();

    RendererCapabilities getCapabilities();

    void setPlaybackSpeed(float currentSpeed, float targetSpeed) throws ProfileViewModel;

    /**
     * This takes the same formats, stream, start position and offset as enable, but without a
     * configuration or the joining flags.
     */
    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs) throws ProfileViewModel;

    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs) throws ProfileViewModel;

    void render(long positionUs, long elapsedRealtimeUs) throws ProfileViewModel;

    SampleStream getStream();

    void maybeThrowStreamError() throws IOException;

    void start() throws ProfileViewModel;

    void stop();

    long getReadingPositionUs();

    void resetPosition(long positionUs) throws ProfileViewModel;

    boolean isEnded();

    MediaClock getMediaClock();

    void init(int index, PlayerId playerId);

    int getTrackType();

    /**
     * Callbacks for finishing and for position changes.
     */
    public interface Listener {
        void onFinished();

        void onPositionChanged(long positionUs);
    }
}
