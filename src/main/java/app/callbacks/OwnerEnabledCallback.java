/*
 * Acts either as a listener event or as an RxJava Action, depending on the constructor used. Owner
 * holds an EventTime or a LoginRepository, and the matching method must be called, or its cast
 * throws ClassCastException.
 */
package app.callbacks;

import app.repository.LoginRepository;

public final class OwnerEnabledCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, io.reactivex.rxjava3.functions.Action {
    public final Object owner;
    public final boolean enabled;

    public OwnerEnabledCallback(PlaybackEventListener.EventTime owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    /**
     * Parameter order is swapped relative to the other constructor, which is how the two overloads
     * are told apart.
     */
    public OwnerEnabledCallback(boolean enabled, LoginRepository owner) {
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    public void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.owner;
        boolean enabled = this.enabled;
        // The same flag is sent to two callbacks in order: onLoadingChanged first, then
        // onIsLoadingChanged.
        PlaybackEventListener playbackEventListener = (PlaybackEventListener) listener;
        playbackEventListener.onLoadingChanged(eventTime, enabled);
        playbackEventListener.onIsLoadingChanged(eventTime, enabled);
    }

    @Override
    public void run() {
        boolean enabled = this.enabled;
        LoginRepository loginRepository = (LoginRepository) this.owner;
        // Only a false flag acts, unmuting the content sync. A true flag does nothing.
        if (!enabled) {
            loginRepository.getContentAndProgressSynchronizer().setMuted(false);
        }
    }
}
