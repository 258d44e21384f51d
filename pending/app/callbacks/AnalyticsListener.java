package app.callbacks;

import android.os.Looper;

import java.util.List;

import bandwidth.BandwidthTracker;
import decoder.DecoderReuseResult;
import decoder.DecoderStats;
import drm.DrmEventListener;
import player.PlayerController;
import player.TrackFormat;
import source.SourceEventListener;
import source.SourceHandle;

/**
 * Combines the player, source, bandwidth and DRM listener callbacks into one listener type.
 */
public interface AnalyticsListener extends PlayerController.Listener, SourceEventListener, BandwidthTracker.Listener, DrmEventListener {
    void onPlayerReady(PlayerController player, Looper looper);

    void onRelease();

    void onAudioCodecError(String codecName);

    /**
     * Gives both the time the decoder finished initializing and how long initialization took, in
     * milliseconds.
     */
    void onAudioDecoderInitialized(String decoderName, long decoderInitializedTimestampMs, long initializationDurationMs);

    void onDecoderDisabled();

    void onInputFormatChanged(TrackFormat format, DecoderReuseResult reuseResult);

    void onDecoderName(String decoderName);

    void onVideoDecoderInitialized(String decoderName, long decoderInitializedTimestampMs, long initializationDurationMs);

    void onAudioDisabled(DecoderStats counters);

    void onDroppedFrames(int countKey, long totalDroppedMs);

    void onRenderedFirstFrame(Object surface, long renderedTimeMs);

    void onAudioError(Exception error);

    void onTracksChanged(List<SourceHandle.PeriodKey> trackGroupChoices, SourceHandle.PeriodKey bestMatch);

    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs);

    void onAudioEnabled(DecoderStats counters);

    void onDrmError(Exception error);

    void onVideoCodecError(Exception error);

    void onVideoDisabled(DecoderStats counters);

    void onVideoEnabled(DecoderStats counters);

    /**
     * Reports the buffer size both as a raw value and in milliseconds, plus the milliseconds since
     * the buffer was last fed.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onVideoInputFormatChanged(TrackFormat format, DecoderReuseResult reuseResult);

    void onVideoSizeChanged(long width, int height);
}
