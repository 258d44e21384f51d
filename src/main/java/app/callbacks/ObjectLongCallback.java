/*
 * Carries an event time, an untyped value and a long and passes all three to onRenderedFirstFrame;
 * the value is handed on without any cast.
 */
package app.callbacks;

public final class ObjectLongCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final PlaybackEventListener.EventTime callback;
    public final Object value;
    public final long id;

    public ObjectLongCallback(PlaybackEventListener.EventTime callback, Object value, long id) {
        this.callback = callback;
        this.value = value;
        this.id = id;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = this.callback;
        Object value = this.value;
        long id = this.id;
        ((PlaybackEventListener) listener).onRenderedFirstFrame(eventTime, value, id);
    }
}
