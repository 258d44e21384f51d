/*
 * Declares an analytics listener contract that adds callbacks for player readiness and release,
 * decoders, audio and video enable or disable, codec, audio and DRM errors, dropped frames, first
 * frame and size changes to Player, MediaSource, bandwidth and DRM session events. Every added
 * method is abstract, so each implementer must define all of them.
 */
package app.callbacks;

import android.os.Looper;

import java.util.List;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;

public interface AnalyticsListener extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener, DrmSessionEventListener {
    /**
     * Receives the player and a Looper together once the player is ready.
     */
    void onPlayerReady(Player player, Looper looper);

    void onRelease();

    void onAudioCodecError(String codecName);

    void onAudioDecoderInitialized(String decoderName, long decoderInitializedTimestampMs, long initializationDurationMs);

    void onDecoderDisabled();

    /**
     * Gets the new format along with the decoder reuse evaluation, matching the video-specific
     * variant below.
     */
    void onInputFormatChanged(Format format, DecoderReuseEvaluation reuseResult);

    void onDecoderName(String decoderName);

    void onVideoDecoderInitialized(String decoderName, long decoderInitializedTimestampMs, long initializationDurationMs);

    void onAudioDisabled(DecoderCounters counters);

    /**
     * Takes a count and a total in milliseconds for dropped frames.
     */
    void onDroppedFrames(int countKey, long totalDroppedMs);

    /**
     * The surface is typed as Object, so implementers must cast it themselves.
     */
    void onRenderedFirstFrame(Object surface, long renderedTimeMs);

    void onAudioError(Exception error);

    /**
     * Receives a list of media period ids plus the single one chosen as the best match.
     */
    void onTracksChanged(List<MediaSource.MediaPeriodId> trackGroupChoices, MediaSource.MediaPeriodId bestMatch);

    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs);

    void onAudioEnabled(DecoderCounters counters);

    void onDrmError(Exception error);

    void onVideoCodecError(Exception error);

    void onVideoDisabled(DecoderCounters counters);

    void onVideoEnabled(DecoderCounters counters);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation reuseResult);

    /**
     * Width is a long while height is an int, so implementers must match these exact types.
     */
    void onVideoSizeChanged(long width, int height);
}
