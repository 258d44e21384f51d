/*
 * Holds the per-child bookkeeping for ExoPlayer's concatenated timeline over a fixed collection of
 * children. The constructor records each child's timeline and uid in collection order, plus the
 * number of windows and periods before it, and maps each uid to its child index. Window and period
 * totals are computed once and returned by the count getters.
 */
package app.dispatch2;

import java.util.Collection;
import java.util.HashMap;

import app.dispatch2.r1_2;
import com.google.android.exoplayer2.Timeline;

/*
 * Timeline that concatenates the timelines of the given sources.
 */
public abstract class ConcatenatedTimeline extends com.google.android.exoplayer2.AbstractConcatenatedTimeline {

    /**
     * Prefix sums: entry i is the number of periods in all children before child i.
     */
    public final int[] firstPeriodIndices;
    /**
     * For children with window counts 2, 1 and 3 this becomes [0, 2, 3] and windowCount becomes 6.
     */
    public final int[] firstWindowIndices;
    public final Timeline[] timelines;
    public final Object[] uids;
    /**
     * A uid seen twice keeps the later child's index, because put overwrites.
     */
    public final HashMap<Object, Integer> childIndexByUid;
    public final int windowCount;
    public final int periodCount;

    public ConcatenatedTimeline(Collection<? extends r1_2> mediaSources, com.google.android.exoplayer2.source.ShuffleOrder shuffleOrder) {
        // Passes false as the base class's atomic flag along with the given shuffle order.
        super(false, shuffleOrder);

        int childCount = mediaSources.size();
        firstPeriodIndices = new int[childCount];
        firstWindowIndices = new int[childCount];
        timelines = new Timeline[childCount];
        uids = new Object[childCount];
        childIndexByUid = new HashMap<>();
        int index = 0;
        int windowCount = 0;
        int periodCount = 0;

        for (r1_2 mediaSource : mediaSources) {
            timelines[index] = mediaSource.b();
            // The offsets are stored before this child's counts are added, which is what makes
            // them the totals of the earlier children only.
            firstWindowIndices[index] = windowCount;
            firstPeriodIndices[index] = periodCount;
            windowCount += timelines[index].getWindowCount();
            periodCount += timelines[index].getPeriodCount();
            uids[index] = mediaSource.a();
            // The post-increment stores the current index in the map, then advances it for the
            // next child.
            childIndexByUid.put(uids[index], index++);
        }
        this.windowCount = windowCount;
        this.periodCount = periodCount;
    }

    @Override
    public int getPeriodCount() {
        return periodCount;
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }
}
