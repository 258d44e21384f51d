/*
 * Either reports a canceled load to the listener, or saves a list of queries inside a Realm
 * transaction while feeding the emitter. The three fields are untyped and each method casts them:
 * EventTime, LoadEventInfo and MediaLoadData for invoke; FileRepository, ProgressTracker and List
 * for subscribe.
 */
package app.callbacks;

import java.util.List;

import app.util3.MiscUtils;

public final class QueryWriteCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final Object owner;
    public final Object context;
    public final Object queries;

    public QueryWriteCallback(Object owner, Object context, Object queries) {
        this.owner = owner;
        this.context = context;
        this.queries = queries;
    }

    @Override
    public void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.owner;
        com.google.android.exoplayer2.source.LoadEventInfo loadInfo = (com.google.android.exoplayer2.source.LoadEventInfo) this.context;
        com.google.android.exoplayer2.source.MediaLoadData loadData = (com.google.android.exoplayer2.source.MediaLoadData) this.queries;
        ((PlaybackEventListener) listener).onLoadCanceled(eventTime, loadInfo, loadData);
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        app.course.FileRepository fileRepository = (app.course.FileRepository) this.owner;
        sync.ProgressTracker progressTracker = (sync.ProgressTracker) this.context;
        List queries = (List) this.queries;
        storage.SaveQueriesWork work = new storage.SaveQueriesWork(fileRepository, progressTracker, queries, emitter);
        // The main-thread guard is checked before the transaction wrapping the save work is
        // executed.
        threads.ThreadGuard.assertNotMainThread("Tried to perform Realm write on the Main Thread!");
        MiscUtils.execute(new storage.RealmTransaction(work));
    }
}
