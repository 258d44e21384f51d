/*
 * Runs one of four deferred actions chosen by kind, using two captured objects as the target and
 * its argument. Cases 0 to 2 hand ExoPlayer work to an engine or event dispatcher: delivering a
 * player message, reporting audio decoder counters, or reporting a released video decoder. The
 * default case marks an account as current in the account repository and installs a rebuilt list.
 * first must always match the type the chosen kind expects, or run throws a ClassCastException.
 */
package app.dispatch2;

import com.ixnolor.android.core.domain.entities.user.UserAccount;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.course.AppHelper;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import app.session.AccountRepository;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.List;
import java.util.Objects;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;

public final class DispatchRunnable implements Runnable {

    /**
     * The receiver for the chosen action.
     */
    public final Object first;
    /**
     * The argument handed to the receiver's action.
     */
    public final Object second;
    public final int kind;

    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PlayerEngine playerEngine = (PlayerEngine) this.first;
                PlayerMessage message = (PlayerMessage) this.second;
                // A null engine fails here with a NullPointerException before any message is
                // delivered.
                Objects.requireNonNull(playerEngine);
                try {
                    playerEngine.deliverMessage(message);
                    return;
                } catch (ExoPlaybackException error) {
                    // The checked playback error is logged and then rethrown unchecked, because
                    // run cannot declare it; it surfaces on whichever thread runs this runnable.
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                    throw new RuntimeException(error);
                }
            }
            case 1: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.first;
                DecoderCounters stats = (DecoderCounters) this.second;
                int i2 = Util.SDK_INT;
                dispatcher.enabled(stats);
                return;
            }
            case 2: {

                VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher) this.first;
                String str = (String) this.second;
                int i2 = Util.SDK_INT;
                dispatcher.decoderReleased(str);
                return;
            }

            default:
                // case 3:
                {
                    AccountRepository this$0 = (AccountRepository) this.first;
                    UserAccount newAccount = (UserAccount) this.second;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(newAccount, "$account");
                    List<UserAccount> currentAccounts = this$0.accounts;
                    // Works on a copy so the repository's list is not reordered or grown until
                    // setAccounts installs the new one; the account objects themselves are shared,
                    // so setCurrent also changes them as seen through the old list.
                    List<UserAccount> newAccounts = CollectionsKt.toMutableList(currentAccounts);
                    ListIterator<UserAccount> iterator = newAccounts.listIterator();
                    boolean replaced = false;
                    // Every existing entry gets its current flag set to whether it matches
                    // newAccount; for example, with [A, B] and an updated B, A becomes not current
                    // and B is replaced, giving [A, B updated].
                    while (iterator.hasNext()) {
                        boolean z = true;
                        UserAccount currentAccount = (UserAccount) iterator.next();
                        boolean same = AppHelper.isSameEntity(currentAccount, newAccount);
                        if (!same) {
                            z = false;
                        }
                        currentAccount.setCurrent(z);
                        if (same) {
                            newAccount.setCurrent(true);
                            iterator.set(newAccount);
                            replaced = true;
                        }
                    }
                    // Matching entries are replaced in the list by newAccount.
                    // An unmatched newAccount is appended without calling setCurrent on it.
                    if (!replaced) {
                        newAccounts.add(newAccount);
                    }
                    // The rebuilt list is handed to the repository in one call.
                    this$0.setAccounts(newAccounts);
                }
        }
    }
}
