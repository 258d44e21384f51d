/*
 * Forwards each Realm change notification to a Flowable as a single Unit signal. The changed
 * results are dropped, so subscribers learn only that something changed.
 */
package app.course;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.FlowableEmitter;

public final class RealmTransactionCallback implements io.realm.RealmChangeListener {
    public final FlowableEmitter emitter;

    public RealmTransactionCallback(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onChange(Object results) {
        Emitter emitter = this.emitter;
        emitter.onNext(kotlin.Unit.INSTANCE);
    }
}
