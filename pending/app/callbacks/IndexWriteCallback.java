/*
 * Serves two roles through one owner field: as a listener event it reports the stored int to
 * onPlaybackStateChanged, and as an observable source it runs a position write inside a Realm
 * transaction. Owner must be an EventTime for invoke and a PositionRepository for subscribe.
 */
package app.callbacks;

import app.util3.MiscUtils;

public final class IndexWriteCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final Object owner;
    public final int index;

    public IndexWriteCallback(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.owner;
        int index = this.index;
        ((PlaybackEventListener) listener).onPlaybackStateChanged(eventTime, index);
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        storage.PositionRepository positionRepository = (storage.PositionRepository) this.owner;
        int index = this.index;
        storage.PositionWork work = new storage.PositionWork(positionRepository, index, emitter);
        // The thread guard is checked before execute, so the transaction holding the work starts
        // only after it.
        threads.ThreadGuard.assertNotMainThread("Tried to perform Realm write on the Main Thread!");
        MiscUtils.execute(new storage.RealmTransaction(work));
    }
}
