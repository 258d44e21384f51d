/*
 * When a Realm-backed Flowable is cancelled, this completes the emitter and removes every change
 * listener from the repository's current lesson results. It then closes the Realm quietly and
 * clears the stored results.
 */
package app.course;

import app.model.Lesson;
import app.util3.MiscUtils;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.functions.Cancellable;

public final class RealmCancelHandler implements Cancellable {
    public final FlowableEmitter emitter;
    public final UnitDownloadRepository repository;
    public final io.realm.Realm realm;

    public RealmCancelHandler(FlowableEmitter emitter, UnitDownloadRepository repository, io.realm.Realm realm) {
        this.emitter = emitter;
        this.repository = repository;
        this.realm = realm;
    }

    @Override
    public final void cancel() {
        this.emitter.onComplete();
        io.realm.RealmResults<Lesson> results = this.repository.getUnitResults();
        if (results != null) {
            results.removeAllChangeListeners();
        }
        MiscUtils.closeQuietly(this.realm);
        // Clearing the field last means a later caller of getUnitResults sees null and skips the
        // listener removal.
        this.repository.setUnitResults(null);
    }
}
