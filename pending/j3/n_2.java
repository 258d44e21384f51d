package j3;

import app.dispatch2.c1_2;

import x2.r0_2;

public interface n_2 extends q_2 {

    interface b_2 {
    }

    final class a_2 {
        public final r0_2 a;
        public final int[] b;
        public final int c;

        /**
         * Without a kind, 0 is used. The indices array is kept as passed, not copied.
         */
        public a_2(r0_2 group, int... indices) {
            this.a = group;
            this.b = indices;
            this.c = 0;
        }

        public a_2(r0_2 group, int[] indices, int kind) {
            this.a = group;
            this.b = indices;
            this.c = kind;
        }
    }

    void b();

    int c();

    void d(boolean value);

    void f();

    c1_2 h();

    void i(float value);

    void j();

    void k();
}
