/*
 * Immutable record of one media period: its id, its start, requested content, duration and end
 * positions in microseconds, and flags for whether it is last in its period or window and what
 * follows it. The constructor rejects contradictory flag combinations. Each with method returns
 * this when the value is unchanged and a full copy otherwise, so callers can compare the result
 * against the original by reference. equals compares every field.
 */
package app.dispatch2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class PeriodInfo {

    public final long durationUs;
    public final long endPositionUs;
    public final boolean isFollowedByAd;
    public final boolean isFollowedByWindow;
    public final boolean isLastInPeriod;
    public final boolean isLastInWindow;
    /**
     * The {@link MediaSource.MediaPeriodId} of the period.
     */
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final long requestedContentPositionUs;
    public final long startPositionUs;

    public PeriodInfo(MediaSource.MediaPeriodId mediaPeriodId, long startPositionUs,
                      long requestedContentPositionUs, long durationUs, long endPositionUs,
                      boolean isLastInPeriod, boolean isLastInWindow, boolean isFollowedByWindow, boolean isFollowedByAd) {
        // Being followed by an ad or by another window requires being last in the window. Being
        // last in the period excludes all three of the other flags. For example, isLastInPeriod
        // and isLastInWindow both true fails the third check with IllegalArgumentException.
        Assertions.checkArgument(!isFollowedByAd || isLastInWindow);
        Assertions.checkArgument(!isFollowedByWindow || isLastInWindow);
        Assertions.checkArgument(!isLastInPeriod || !isLastInWindow && !isFollowedByWindow && !isFollowedByAd);
        this.mediaPeriodId = mediaPeriodId;
        this.startPositionUs = startPositionUs;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.durationUs = durationUs;
        this.endPositionUs = endPositionUs;
        this.isLastInPeriod = isLastInPeriod;
        this.isLastInWindow = isLastInWindow;
        this.isFollowedByWindow = isFollowedByWindow;
        this.isFollowedByAd = isFollowedByAd;
    }

    public PeriodInfo withRequestedContentPositionUs(long requestedContentPositionUs) {
        // Returns the same instance instead of allocating when nothing changes; every other field
        // is carried into the copy.
        if (requestedContentPositionUs == this.requestedContentPositionUs) {
            return this;
        }
        return new PeriodInfo(mediaPeriodId, startPositionUs, requestedContentPositionUs,
                durationUs, endPositionUs, isLastInPeriod, isLastInWindow,
                isFollowedByWindow, isFollowedByAd);
    }

    public PeriodInfo withStartPositionUs(long startPositionUs) {
        // Same identity shortcut as withRequestedContentPositionUs, applied to the start position.
        if (startPositionUs == this.startPositionUs) {
            return this;
        }
        return new PeriodInfo(mediaPeriodId, startPositionUs, requestedContentPositionUs,
                durationUs, endPositionUs, isLastInPeriod, isLastInWindow,
                isFollowedByWindow, isFollowedByAd);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PeriodInfo that = (PeriodInfo) o;

        // Primitive fields are compared first, and the id comes last through Util.areEqual, which
        // treats two nulls as equal.
        return startPositionUs == that.startPositionUs
                && requestedContentPositionUs == that.requestedContentPositionUs
                && durationUs == that.durationUs
                && endPositionUs == that.endPositionUs
                && isLastInPeriod == that.isLastInPeriod
                && isLastInWindow == that.isLastInWindow
                && isFollowedByWindow == that.isFollowedByWindow
                && isFollowedByAd == that.isFollowedByAd
                && Util.areEqual(mediaPeriodId, that.mediaPeriodId);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + mediaPeriodId.hashCode();
        // Casting a long to int keeps only its low 32 bits. For example, 0x100000005 contributes
        // 5, the same as 5. Such positions share a hash, and equals still tells them apart.
        result = 31 * result + (int) startPositionUs;
        result = 31 * result + (int) requestedContentPositionUs;
        result = 31 * result + (int) durationUs;
        result = 31 * result + (int) endPositionUs;
        result = 31 * result + (isLastInPeriod ? 1 : 0);
        result = 31 * result + (isLastInWindow ? 1 : 0);
        result = 31 * result + (isFollowedByWindow ? 1 : 0);
        result = 31 * result + (isFollowedByAd ? 1 : 0);
        return result;
    }
}
