/*
 * Holds an immutable snapshot of player state: timeline, current and loading periods, positions,
 * tracks, errors and playback flags. Each with method builds a new instance that copies every
 * field except the ones it replaces, so a snapshot, once shared, changes only in its three
 * volatile position fields. createInitial gives the starting snapshot, and callers chain with
 * methods to move from one state to the next. Constructor arguments are assigned by position, so
 * the with methods must keep the same argument order to copy fields correctly.
 */
package app.dispatch2;

import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ExoPlaybackException;

public final class PlayerState {
    /**
     * A shared placeholder period id built on a fresh Object; the initial state uses it for both
     * the current and the loading period.
     */
    public static final MediaSource.MediaPeriodId EMPTY_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());

    public final boolean offloadEnabled;
    public final TrackSelectorResult trackSelectorResult;
    public final boolean skipSilenceEnabled;
    /**
     * Volatile and non-final, like bufferedPositionUs and contentPositionUs, so it can be updated
     * in place and read across threads, unlike the final fields that change only through a new
     * instance.
     */
    public volatile long positionUs;
    public volatile long contentPositionUs;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final int playbackSuppressionReason;
    public final MediaSource.MediaPeriodId loadingPeriodId;
    public final ExoPlaybackException playbackError;
    public final int playbackState;

    public final Timeline timeline;
    public final List<Metadata> staticMetadata;
    public final MediaSource.MediaPeriodId periodId;

    public final long durationUs;
    public final long requestedPositionUs;
    public final PlaybackParameters playbackParameters;
    public volatile long bufferedPositionUs;
    public final boolean playWhenReady;

    /**
     * Arguments are stored by position, not by name: the fifteenth goes to positionUs, the
     * sixteenth to bufferedPositionUs, the seventeenth to contentPositionUs and the last to
     * skipSilenceEnabled.
     */
    public PlayerState(Timeline timeline, MediaSource.MediaPeriodId periodId, long requestedPositionUs, long durationUs, int playbackState, ExoPlaybackException errorPlaybackException, boolean isLoading, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> staticMetadata, MediaSource.MediaPeriodId loadingPeriodId, boolean playWhenReady, int playbackSuppressionReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long contentBufferedPositionUs, boolean offloadEnabled, boolean sleepingForOffload) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.playbackError = errorPlaybackException;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.positionUs = bufferedPositionUs;
        this.bufferedPositionUs = totalBufferedDurationUs;
        this.contentPositionUs = contentBufferedPositionUs;
        this.offloadEnabled = offloadEnabled;
        this.skipSilenceEnabled = sleepingForOffload;
    }

    public static PlayerState createInitial(TrackSelectorResult trackSelectorResult) {
        // Starts from an empty timeline and track set, the placeholder period ids, default
        // playback parameters, zero positions and all flags false; only the track selector result
        // comes from the caller.
        return new PlayerState(Timeline.EMPTY, EMPTY_PERIOD_ID, -9223372036854775807L, 0L, 1, null, false, TrackGroupArray.EMPTY, trackSelectorResult, (List) ImmutableList.of(), EMPTY_PERIOD_ID, false, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, false, false);
    }


    /**
     * Despite its name, this replaces loadingPeriodId and leaves periodId as it is.
     */
    public PlayerState withPeriodId(MediaSource.MediaPeriodId loadingPeriodId2) {
        return new PlayerState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, loadingPeriodId2, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, this.bufferedPositionUs, this.contentPositionUs, this.offloadEnabled, this.skipSilenceEnabled);
    }

    /**
     * Replaces the current period together with its positions, duration, tracks, selector result
     * and metadata; loadingPeriodId and positionUs carry over from this state.
     */
    public PlayerState withLoadingPeriod(MediaSource.MediaPeriodId periodId2, long contentPositionUs2, long requestedPositionUs2, long durationUs2, long bufferedPositionUs2, TrackGroupArray trackGroups2, TrackSelectorResult trackSelectorResult2, List<Metadata> staticMetadata2) {
        return new PlayerState(this.timeline, periodId2, requestedPositionUs2, durationUs2, this.playbackState, this.playbackError, this.isLoading, trackGroups2, trackSelectorResult2, staticMetadata2, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, bufferedPositionUs2, contentPositionUs2, this.offloadEnabled, this.skipSilenceEnabled);
    }

    public PlayerState withOffloadEnabled(boolean offloadEnabled2) {
        return new PlayerState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, this.bufferedPositionUs, this.contentPositionUs, offloadEnabled2, this.skipSilenceEnabled);
    }

    /**
     * The play flag and its suppression reason are replaced together, so a change to one always
     * supplies the other.
     */
    public PlayerState withPlayWhenReady(boolean playWhenReady2, int playbackSuppressionReason2) {
        return new PlayerState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, playWhenReady2, playbackSuppressionReason2, this.playbackParameters, this.positionUs, this.bufferedPositionUs, this.contentPositionUs, this.offloadEnabled, this.skipSilenceEnabled);
    }

    /**
     * Passing null yields a copy with no error, which makes this method the way to clear one.
     */
    public PlayerState withPlaybackError(ExoPlaybackException playbackError2) {
        return new PlayerState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, playbackError2, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, this.bufferedPositionUs, this.contentPositionUs, this.offloadEnabled, this.skipSilenceEnabled);
    }

    public PlayerState withPlaybackParameters(PlaybackParameters playbackParameters2) {
        return new PlayerState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, playbackParameters2, this.positionUs, this.bufferedPositionUs, this.contentPositionUs, this.offloadEnabled, this.skipSilenceEnabled);
    }

    /**
     * Only the state code changes; positions and the error stay, so a state change does not clear
     * an earlier error.
     */
    public PlayerState withPlaybackState(int playbackState2) {
        return new PlayerState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, playbackState2, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, this.bufferedPositionUs, this.contentPositionUs, this.offloadEnabled, this.skipSilenceEnabled);
    }

    /**
     * Swapping the timeline keeps the period ids as they are, so the caller must update them if
     * they no longer fit the new timeline.
     */
    public PlayerState withTimeline(Timeline timeline2) {
        return new PlayerState(timeline2, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.positionUs, this.bufferedPositionUs, this.contentPositionUs, this.offloadEnabled, this.skipSilenceEnabled);
    }
}
