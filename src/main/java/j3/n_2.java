/*
 * Extends the player's TrackSelection with extra operations. It nests a_2, which pairs a
 * TrackGroup with selected track indices and an int kind.
 */
package j3;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.source.TrackGroup;

public interface n_2 extends com.google.android.exoplayer2.trackselection.TrackSelection {

    interface b_2 {
    }

    final class a_2 {
        public final TrackGroup a;
        public final int[] b;
        public final int c;

        /**
         * The varargs constructor sets kind to 0, and the indices array is stored as passed,
         * without a copy.
         */
        public a_2(TrackGroup group, int... indices) {
            this.a = group;
            this.b = indices;
            this.c = 0;
        }

        public a_2(TrackGroup group, int[] indices, int kind) {
            this.a = group;
            this.b = indices;
            this.c = kind;
        }
    }

    void b();

    int c();

    void d(boolean value);

    void f();

    Format h();

    void i(float value);

    void j();

    void k();
}
