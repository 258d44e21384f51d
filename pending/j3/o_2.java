/*
 * Wraps a single track index of a group as a one-element index array, and its c always returns 0.
 */
package j3;

import com.google.android.exoplayer2.source.TrackGroup;

public final class o_2 extends c_2 {
    public o_2(TrackGroup group, int index, int kind) {
        super(group, new int[]{index}, kind);
    }

    @Override
    public final int c() {
        return 0;
    }
}
