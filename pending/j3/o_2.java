package j3;

import x2.r0_2;

public final class o_2 extends c_2 {
    public o_2(r0_2 group, int index, int kind) {
        // This selects exactly one track, given as a one-element index array.
        super(group, new int[]{index}, kind);
    }

    @Override
    public final int c() {
        return 0;
    }
}
