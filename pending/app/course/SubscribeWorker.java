package app.course;

import app.util3.MiscUtils;

public final class SubscribeWorker implements yl.l_2 {
    public final UnitRepository repository;
    public final int id;
    public final boolean flag;

    public SubscribeWorker(UnitRepository repository, int id, boolean flag) {
        this.repository = repository;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public final void f(yl.k_2 emitter) {
        MiscUtils.executeInRealm(new UnitFetcher(this.repository, this.id, this.flag, emitter));
    }
}
