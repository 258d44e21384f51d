/*
 * Runs one deferred action on a single target, chosen by caseId, wherever a Runnable is needed.
 * Case 0 tells a PlaybackEventCollector's listeners the player was released and then releases that
 * listener set; case 1 calls dispatch(null) on a RequestDispatcher.
 */
package app.callbacks;

import app.http.support.RequestDispatcher;

import com.google.android.exoplayer2.util.ListenerSet;

public final class TaskRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    public TaskRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0: {
                PlaybackEventCollector collector = (PlaybackEventCollector) this.target;
                PlaybackEventListener.EventTime eventTime = collector.currentEventTime();
                ListenerSet.Event<PlaybackEventListener> switchLambda = listener -> listener.onPlayerReleased(eventTime);
                // The event time is stored under the same id used for queueEvent, before the event
                // is queued.
                collector.eventTimes.put(1028, eventTime);
                ListenerSet listeners = collector.listeners;
                listeners.queueEvent(1028, switchLambda);
                // Flushing before release delivers the queued release event while the listeners
                // are still registered.
                listeners.flushEvents();
                collector.listeners.release();
                return;
            }
            case 1:
                ((RequestDispatcher) this.target).dispatch(null);
                return;
            default:
                ((com.google.android.exoplayer2.ui.h_2) this.target).k(2);
                return;
        }
    }
}
