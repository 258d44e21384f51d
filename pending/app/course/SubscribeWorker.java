/*
 * When subscribed, this hands the repository, id, flag and emitter to a UnitFetcher and runs it
 * through MiscUtils.executeInRealm. The fetcher, not this class, emits to subscribers.
 */
package app.course;

import app.util3.MiscUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SubscribeWorker implements ObservableOnSubscribe {
    public final UnitRepository repository;
    public final int id;
    public final boolean flag;

    public SubscribeWorker(UnitRepository repository, int id, boolean flag) {
        this.repository = repository;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        MiscUtils.executeInRealm(new UnitFetcher(this.repository, this.id, this.flag, emitter));
    }
}
