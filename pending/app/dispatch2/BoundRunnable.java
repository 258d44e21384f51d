package app.dispatch2;

import x2.u_2;

/**
 * Type 0 reports a period event through the source list; any other type takes the format path.
 */
public final class BoundRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public BoundRunnable(Object obj, Object obj2, Object obj3, int type) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        if (type == 0) {
            q1_2 sourceList = (q1_2) this.first;
            k5.x_2.a_2 eventInfo = (k5.x_2.a_2) this.second;
            u_2.b_2 periodId = (u_2.b_2) this.third;
            sourceList.c.m0(eventInfo.f(), periodId);
            return;
        }
        z1.o_2.a_2 dispatcher = (z1.o_2.a_2) this.first;
        c1_2 format = (c1_2) this.second;
        a2.j_2 evaluation = (a2.j_2) this.third;
        z1.o_2 listener = dispatcher.b;
        int sdkInt = m3.e0_2.a;
        // Both calls go to the same listener, d first and then w.
        listener.d(format);
        dispatcher.b.w(format, evaluation);
    }
}
