package app.callbacks;

import android.util.SparseArray;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.audio.AudioSettings;

import app.decoder.DecoderStats;
import app.decoder.ReuseEvaluation;

import app.dispatch2.DeviceInfo;
import app.dispatch2.ItemMetadata;
import app.dispatch2.MediaEntry;
import app.dispatch2.MediaTimeline;
import app.dispatch2.PlaybackParams;
import app.dispatch2.PlayerHandle;
import app.dispatch2.RemoteErrorException;
import app.dispatch2.TrackFormat;
import app.dispatch2.TrackInfo;

import app.mediautil.FlagSet;

import app.meta.ActionData;

import app.migration.MigrationEngine;

import app.selection.SelectionArray;
import app.selection.SelectionParameters;

import app.source.LoadData;
import app.source.LoadInfo;
import app.source.SourceSpec;
import app.source.TrackGroupList;

import app.text.Caption;

import app.video.VideoDimensions;

/**
 * Callback set for playback events, where almost every call carries the EventTime it refers to.
 * Deprecated overloads sit beside their replacements, and dispatchers call both forms where both
 * exist, so each event can reach either override.
 */
public interface PlaybackEventListener {

    /**
     * Checks that every flag in flags has an EventTime.
     */
    public static final class EventSet {
        public EventSet(FlagSet flags, SparseArray<EventTime> eventTimes) {
            SparseArray eventTimesByFlag = new SparseArray<>(flags.size());
            for (int index = 0; index < flags.size(); index++) {
                int flag = flags.get(index);
                EventTime eventTime = eventTimes.get(flag);
                // A flag with no entry in eventTimes throws NullPointerException here.
                Objects.requireNonNull(eventTime);
                // SparseArray.append is fastest when keys arrive in increasing order. Out-of-order
                // flags are still stored correctly.
                eventTimesByFlag.append(flag, eventTime);
            }
        }
    }

    /**
     * Immutable snapshot, with every field final. The plain fields and the last fields are two
     * separate sets of timeline, window index and period id, and they may differ.
     */
    public static final class EventTime {
        public final long currentPlaybackPositionMs;
        public final long eventPlaybackPositionMs;
        public final SourceSpec.PeriodId lastMediaPeriodId;
        public final MediaTimeline lastTimeline;
        public final int lastWindowIndex;
        public final SourceSpec.PeriodId mediaPeriodId;
        public final long realtimeMs;
        public final MediaTimeline timeline;
        public final long totalBufferedDurationMs;
        public final int windowIndex;

        /**
         * Three long values are positional and easy to swap: eventPlaybackPositionMs is fifth,
         * currentPlaybackPositionMs ninth and totalBufferedDurationMs tenth.
         */
        public EventTime(long realtimeMs, MediaTimeline timeline, int windowIndex, SourceSpec.PeriodId mediaPeriodId, long eventPlaybackPositionMs, MediaTimeline lastTimeline, int lastWindowIndex, SourceSpec.PeriodId lastMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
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
            // Same instance is equal at once. Otherwise all ten fields must match, with timelines
            // and period ids compared null-safely.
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
            // Hashes the same ten fields that equals compares. A field added to one must be added
            // to the other.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPlaybackPositionMs), this.lastTimeline, Integer.valueOf(this.lastWindowIndex), this.lastMediaPeriodId, Long.valueOf(this.currentPlaybackPositionMs), Long.valueOf(this.totalBufferedDurationMs)});
        }
    }

    void onVideoFrameProcessingOffset(EventTime eventTime, long processingOffset, int frameCount);

    @Deprecated
    void onDecoderDisabled(EventTime eventTime, int trackType, DecoderStats stats);

    void onRepeatModeChanged(EventTime eventTime, int repeatMode);

    void onAudioInputFormatChanged(EventTime eventTime, TrackFormat format, ReuseEvaluation evaluation);

    void onPlaybackStateChanged(EventTime eventTime, int state);

    @Deprecated
    void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs);

    void onCommandsChanged(EventTime eventTime, PlayerHandle.Commands commands);

    void onAudioSinkError(EventTime eventTime, Exception error);

    void onDrmKeysLoaded(EventTime eventTime);

    void onAudioDecoderReleased(EventTime eventTime, String decoderName);

    void onTracksChanged(EventTime eventTime, TrackInfo tracks);

    void onVideoDecoderReleased(EventTime eventTime, String decoderName);

    void onVideoInputFormatChanged(EventTime eventTime, TrackFormat format, ReuseEvaluation evaluation);

    @Deprecated
    void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int state);

    @Deprecated
    void onDecoderEnabled(EventTime eventTime, int trackType, DecoderStats stats);

    /**
     * This is the only callback without an EventTime. It receives the player and the grouped
     * EventSet instead.
     */
    void onEvents(PlayerHandle player, EventSet events);

    void onIsLoadingChanged(EventTime eventTime, boolean isLoading);

    void onAudioCodecError(EventTime eventTime, Exception error);

    void onDrmKeysRemoved(EventTime eventTime);

    /**
     * This replaces the three-argument overload by adding initializedTimestampMs before the
     * duration.
     */
    void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onIsPlayingChanged(EventTime eventTime, boolean isPlaying);

    /**
     * Deprecated form of the VideoDimensions overload, which receives the same values split into
     * fields.
     */
    @Deprecated
    void onVideoSizeChanged(EventTime eventTime, int width, int height, int rotation, float pixelRatio);

    void onDrmKeysRestored(EventTime eventTime);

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

    void onAudioEnabled(EventTime eventTime, DecoderStats stats);

    void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId);

    void onPlaybackParametersChanged(EventTime eventTime, PlaybackParams params);

    void onDrmSessionManagerError(EventTime eventTime, Exception error);

    void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    @Deprecated
    void onSeekProcessed(EventTime eventTime);

    void onPlayerErrorChanged(EventTime eventTime, RemoteErrorException error);

    void onLoadCompleted(EventTime eventTime, LoadInfo loadInfo, LoadData loadData);

    void onDownstreamFormatChanged(EventTime eventTime, LoadData loadData);

    @Deprecated
    void onSeekStarted(EventTime eventTime);

    /**
     * Current form of the video size callback, which dispatchers call before the deprecated one.
     */
    void onVideoSizeChanged(EventTime eventTime, VideoDimensions size);

    void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo);

    @Deprecated
    void onAudioInputFormatChanged(EventTime eventTime, TrackFormat format);

    void onSurfaceSizeChanged(EventTime eventTime, int width, int height);

    @Deprecated
    void onDiscontinuity(EventTime eventTime, int reason);

    void onPlayerReleased(EventTime eventTime);

    @Deprecated
    void onLoadingChanged(EventTime eventTime, boolean isLoading);

    void onCues(EventTime eventTime, List<Caption> captions);

    void onAudioDisabled(EventTime eventTime, DecoderStats stats);

    void onDeviceVolumeChanged(EventTime eventTime, int volume, boolean muted);

    void onLoadStarted(EventTime eventTime, LoadInfo loadInfo, LoadData loadData);

    @Deprecated
    void onDecoderInputFormatChanged(EventTime eventTime, int trackType, TrackFormat format);

    /**
     * wasCanceled comes with the IOException, so a failed load can be told apart from a canceled
     * one.
     */
    void onLoadError(EventTime eventTime, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled);

    void onMediaMetadataChanged(EventTime eventTime, ItemMetadata metadata);

    void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate);

    void onVideoEnabled(EventTime eventTime, DecoderStats stats);

    void onMetadata(EventTime eventTime, ActionData metadata);

    /**
     * Deprecated form of onTracksChanged(EventTime, TrackInfo).
     */
    @Deprecated
    void onTracksChanged(EventTime eventTime, TrackGroupList trackGroups, SelectionArray selections);

    void onSkipSilenceEnabledChanged(EventTime eventTime, boolean enabled);

    void onPositionDiscontinuity(EventTime eventTime, PlayerHandle.PositionInfo oldPosition, PlayerHandle.PositionInfo newPosition, int reason);

    void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason);

    void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs);

    void onPlayerError(EventTime eventTime, RemoteErrorException error);

    void onPlaybackSuppressionReasonChanged(EventTime eventTime, int reason);

    void onDroppedFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

    void onMediaItemTransition(EventTime eventTime, MediaEntry mediaEntry, int reason);

    void onDrmSessionReleased(EventTime eventTime);

    void onTrackSelectionParametersChanged(EventTime eventTime, SelectionParameters parameters);

    void onAudioAttributesChanged(EventTime eventTime, AudioSettings settings);

    @Deprecated
    void onVideoInputFormatChanged(EventTime eventTime, TrackFormat format);

    void onLoadCanceled(EventTime eventTime, LoadInfo loadInfo, LoadData loadData);

    /**
     * This replaces the three-argument video overload by adding initializedTimestampMs.
     */
    void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDisabled(EventTime eventTime, DecoderStats stats);
}
