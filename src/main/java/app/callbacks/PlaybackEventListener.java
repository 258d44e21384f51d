/*
 * Declares the callbacks a playback listener receives, each tagged with an EventTime snapshot of
 * when and where in the media the event happened. EventTime is a value with all-final fields and
 * field-by-field equality; EventSet is built from a set of event flags and the EventTime recorded
 * for each, and is what onEvents receives with the Player. Every method is abstract with no
 * default body, so an implementation must supply all of them, deprecated ones included. The
 * adapters in this package deliver events by calling these methods, sometimes calling a current
 * method and its deprecated twin for the same event.
 */
package app.callbacks;

import android.util.SparseArray;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.google.android.exoplayer2.audio.AudioAttributes;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import app.dispatch2.RemoteErrorException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Tracks;

import com.google.android.exoplayer2.util.FlagSet;

import com.google.android.exoplayer2.metadata.Metadata;

import app.migration.MigrationEngine;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.text.Cue;

import com.google.android.exoplayer2.video.VideoSize;

public interface PlaybackEventListener {

    public static final class EventSet {
        public EventSet(FlagSet flags, SparseArray<EventTime> eventTimes) {
            SparseArray eventTimesByFlag = new SparseArray<>(flags.size());
            for (int index = 0; index < flags.size(); index++) {
                int flag = flags.get(index);
                EventTime eventTime = eventTimes.get(flag);
                // Each flag needs an entry in eventTimes; a missing one makes the constructor
                // throw NullPointerException, so callers must record an event time for every flag
                // first.
                Objects.requireNonNull(eventTime);
                eventTimesByFlag.append(flag, eventTime);
            }
        }
    }

    /**
     * All ten fields are set once in the constructor and never change, so an instance can be kept
     * and compared later.
     */
    public static final class EventTime {
        public final long currentPlaybackPositionMs;
        public final long eventPlaybackPositionMs;
        public final MediaSource.MediaPeriodId lastMediaPeriodId;
        public final Timeline lastTimeline;
        public final int lastWindowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final long realtimeMs;
        public final Timeline timeline;
        public final long totalBufferedDurationMs;
        public final int windowIndex;

        /**
         * Arguments are stored as given with no checks, so any reference field may be null.
         */
        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long eventPlaybackPositionMs, Timeline lastTimeline, int lastWindowIndex, MediaSource.MediaPeriodId lastMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.lastTimeline = lastTimeline;
            this.lastWindowIndex = lastWindowIndex;
            this.lastMediaPeriodId = lastMediaPeriodId;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            // Identity returns true at once; otherwise the exact same class is required, then the
            // six numeric fields are compared before the four reference fields, which go through
            // MigrationEngine.equalsNullSafe.
            if (this != obj) {
                if (obj == null || EventTime.class != obj.getClass()) {
                    return false;
                }
                EventTime eventTime = (EventTime) obj;
                return this.realtimeMs == eventTime.realtimeMs && this.windowIndex == eventTime.windowIndex && this.eventPlaybackPositionMs == eventTime.eventPlaybackPositionMs && this.lastWindowIndex == eventTime.lastWindowIndex && this.currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs && this.totalBufferedDurationMs == eventTime.totalBufferedDurationMs && MigrationEngine.equalsNullSafe(this.timeline, eventTime.timeline) && MigrationEngine.equalsNullSafe(this.mediaPeriodId, eventTime.mediaPeriodId) && MigrationEngine.equalsNullSafe(this.lastTimeline, eventTime.lastTimeline) && MigrationEngine.equalsNullSafe(this.lastMediaPeriodId, eventTime.lastMediaPeriodId);
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Built from the same ten fields that equals compares, in constructor order; a new
            // field must be added to both.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPlaybackPositionMs), this.lastTimeline, Integer.valueOf(this.lastWindowIndex), this.lastMediaPeriodId, Long.valueOf(this.currentPlaybackPositionMs), Long.valueOf(this.totalBufferedDurationMs)});
        }
    }

    void onVideoFrameProcessingOffset(EventTime eventTime, long processingOffset, int frameCount);

    /**
     * SecondaryTaskAdapter calls this right after onVideoDisabled, with the same stats and track
     * type 2.
     */
    @Deprecated
    void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters stats);

    void onRepeatModeChanged(EventTime eventTime, int repeatMode);

    void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation);

    void onPlaybackStateChanged(EventTime eventTime, int state);

    /**
     * Older form of the four-argument overload, without initializedTimestampMs.
     */
    @Deprecated
    void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs);

    /**
     * TaskAdapter's case 1 in invoke forwards Player.Commands here unchanged.
     */
    void onCommandsChanged(EventTime eventTime, Player.Commands commands);

    void onAudioSinkError(EventTime eventTime, Exception error);

    void onDrmKeysLoaded(EventTime eventTime);

    void onAudioDecoderReleased(EventTime eventTime, String decoderName);

    void onTracksChanged(EventTime eventTime, Tracks tracks);

    /**
     * SecondaryTaskAdapter's case 0 in invoke forwards the decoder name here.
     */
    void onVideoDecoderReleased(EventTime eventTime, String decoderName);

    void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation);

    @Deprecated
    void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int state);

    @Deprecated
    void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters stats);

    /**
     * The only callback without an EventTime argument: it gets the Player and an EventSet grouping
     * the times of several events.
     */
    void onEvents(Player player, EventSet events);

    void onIsLoadingChanged(EventTime eventTime, boolean isLoading);

    /**
     * TaskAdapter's case 0 in invoke forwards codec exceptions here.
     */
    void onAudioCodecError(EventTime eventTime, Exception error);

    void onDrmKeysRemoved(EventTime eventTime);

    void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onIsPlayingChanged(EventTime eventTime, boolean isPlaying);

    /**
     * Deprecated form of the VideoSize overload, which receives the same values split into
     * fields.
     */
    @Deprecated
    void onVideoSizeChanged(EventTime eventTime, int width, int height, int rotation, float pixelRatio);

    void onDrmKeysRestored(EventTime eventTime);

    /**
     * Older form of the four-argument onVideoDecoderInitialized, lacking initializedTimestampMs.
     */
    @Deprecated
    void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs);

    void onVideoCodecError(EventTime eventTime, Exception error);

    void onAudioPositionAdvancing(EventTime eventTime, long playoutStartTimeMs);

    @Deprecated
    void onDrmSessionAcquired(EventTime eventTime);

    void onTimelineChanged(EventTime eventTime, int reason);

    @Deprecated
    void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs);

    void onShuffleModeChanged(EventTime eventTime, boolean enabled);

    void onAudioEnabled(EventTime eventTime, DecoderCounters stats);

    void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId);

    void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters params);

    void onDrmSessionManagerError(EventTime eventTime, Exception error);

    void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    @Deprecated
    void onSeekProcessed(EventTime eventTime);

    /**
     * Takes the same error type as onPlayerError; SecondaryTaskAdapter's default invoke branch
     * reports only to onPlayerError.
     */
    void onPlayerErrorChanged(EventTime eventTime, RemoteErrorException error);

    void onLoadCompleted(EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData);

    void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData loadData);

    @Deprecated
    void onSeekStarted(EventTime eventTime);

    /**
     * TaskAdapter calls this overload first, then the deprecated split one, for each size change.
     */
    void onVideoSizeChanged(EventTime eventTime, VideoSize size);

    void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo);

    /**
     * Older overload without the DecoderReuseEvaluation that the three-argument form receives.
     */
    @Deprecated
    void onAudioInputFormatChanged(EventTime eventTime, Format format);

    void onSurfaceSizeChanged(EventTime eventTime, int width, int height);

    @Deprecated
    void onDiscontinuity(EventTime eventTime, int reason);

    /**
     * TaskRunnable queues this and flushes it just before releasing the collector's listener set,
     * so it reaches listeners before the set is released.
     */
    void onPlayerReleased(EventTime eventTime);

    @Deprecated
    void onLoadingChanged(EventTime eventTime, boolean isLoading);

    void onCues(EventTime eventTime, List<Cue> captions);

    void onAudioDisabled(EventTime eventTime, DecoderCounters stats);

    void onDeviceVolumeChanged(EventTime eventTime, int volume, boolean muted);

    void onLoadStarted(EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData);

    @Deprecated
    void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format);

    void onLoadError(EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean wasCanceled);

    void onMediaMetadataChanged(EventTime eventTime, MediaMetadata metadata);

    void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate);

    void onVideoEnabled(EventTime eventTime, DecoderCounters stats);

    void onMetadata(EventTime eventTime, Metadata metadata);

    /**
     * Deprecated form of onTracksChanged(EventTime, Tracks).
     */
    @Deprecated
    void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray selections);

    void onSkipSilenceEnabledChanged(EventTime eventTime, boolean enabled);

    void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason);

    void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason);

    void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs);

    /**
     * SecondaryTaskAdapter's default invoke branch forwards the captured EventTime and error here.
     */
    void onPlayerError(EventTime eventTime, RemoteErrorException error);

    void onPlaybackSuppressionReasonChanged(EventTime eventTime, int reason);

    void onDroppedFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

    void onMediaItemTransition(EventTime eventTime, MediaItem mediaEntry, int reason);

    void onDrmSessionReleased(EventTime eventTime);

    void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters parameters);

    void onAudioAttributesChanged(EventTime eventTime, AudioAttributes settings);

    /**
     * Older overload of onVideoInputFormatChanged without the DecoderReuseEvaluation.
     */
    @Deprecated
    void onVideoInputFormatChanged(EventTime eventTime, Format format);

    void onLoadCanceled(EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData);

    /**
     * Current form of the decoder-initialized callback, with initializedTimestampMs before the
     * duration.
     */
    void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs);

    /**
     * SecondaryTaskAdapter's case 1 calls this before the deprecated onDecoderDisabled, with the
     * same stats.
     */
    void onVideoDisabled(EventTime eventTime, DecoderCounters stats);
}
