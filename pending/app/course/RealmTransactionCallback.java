package app.course;

public final class RealmTransactionCallback implements io.realm.f0 {
    public final yl.e_2 emitter;

    public RealmTransactionCallback(yl.e_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void a(Object results) {
        yl.c_2 emitter = this.emitter;
        emitter.b(hn.o_2.a);
    }
}
