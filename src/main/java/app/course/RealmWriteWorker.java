/*
 * On subscribe, builds a TrimOldestAction from the repository, scope, id and emitter. It reports
 * the call if made on the main thread, then runs the action inside a TransactionWrapper through
 * MiscUtils.executeInRealm.
 */
package app.course;

import app.search.SearchScope;
import app.utils.AppUtils;
import app.util3.MiscUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class RealmWriteWorker implements ObservableOnSubscribe {
    public final DiscussionRepository repository;
    public final SearchScope context;
    public final int id;

    public RealmWriteWorker(DiscussionRepository repository, SearchScope context, int id) {
        this.repository = repository;
        this.context = context;
        this.id = id;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The emitter goes into the action, so whatever the action emits reaches subscribers from
        // inside the transaction.
        TrimOldestAction task = new TrimOldestAction(this.repository, this.context, this.id, emitter);
        AppUtils.reportMainThreadCall("Tried to perform Realm write on the Main Thread!");
        MiscUtils.executeInRealm(new TransactionWrapper(task));
    }
}
