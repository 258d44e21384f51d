/*
 * Runs one of a few deferred actions, picked by kind, using owner and payload as that action's
 * inputs. Kind 0 applies a playlist update to a player-state holder, but only after every pending
 * update has been acknowledged. Kind 1 opens a connection for a pending request and adds it to its
 * manager's pending list.
 */
package app.dispatch2;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import connections.ConnectionManager;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Assertions;
import threads.Worker;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TaskRunnable(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProviderHolder holder = (ProviderHolder) this.owner;
                Playlist.PlaylistUpdate update = (Playlist.PlaylistUpdate) this.payload;
                // Each update acknowledges ackCount pending operations, and the state is applied
                // only when the count reaches zero; updates before that only record position and
                // loop values.
                holder.pendingCount -= update.ackCount;
                boolean changed = false;
                boolean positionChanged = false;
                // The position is kept and flagged for reset until an update brings the pending
                // count to zero.
                if (update.hasPosition) {
                    holder.pendingPosition = update.position;
                    holder.pendingReset = true;
                }
                if (update.hasLoop) {
                    holder.loop = update.loop;
                }
                if (holder.pendingCount == 0) {
                    PlayerState state = update.state;
                    Timeline timeline = state.timeline;
                    // When a non-empty timeline becomes empty, the window index is set to -1 and
                    // the position to 0.
                    if (!holder.current.timeline.isEmpty() && timeline.isEmpty()) {
                        holder.currentWindowIndex = -1;
                        holder.currentPositionUs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // The timeline is read as a concatenation whose child timelines match the
                        // holder's items one to one, in order; the assertion fails when the two
                        // counts differ.
                        List children = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
                        Assertions.checkArgument(children.size() == holder.items.size());
                        for (int i = 0; i < children.size(); i++) {
                            holder.items.get(i).timeline = (Timeline) children.get(i);
                        }
                    }
                    // This value is kept unless a reset with a changed position computes a new one
                    // below.
                    long windowPositionUs = -9223372036854775807L;
                    if (holder.pendingReset) {
                        // A reset counts as a change when the period id differs or the update's
                        // duration differs from the current position. An empty timeline or an ad
                        // period uses the raw duration; otherwise the position is resolved against
                        // the timeline.
                        if (!update.state.periodId.equals(holder.current.periodId) || update.state.durationUs != holder.current.positionUs) {
                            changed = true;
                        }
                        if (changed) {
                            if (timeline.isEmpty() || update.state.periodId.isAd()) {
                                windowPositionUs = update.state.durationUs;
                            } else {
                                PlayerState state2 = update.state;
                                windowPositionUs = holder.resolvePosition(timeline, state2.periodId, state2.durationUs);
                            }
                            positionChanged = changed;
                        } else {
                            positionChanged = changed;
                        }
                    }
                    // The reset flag is cleared before the state is applied, so the next batch of
                    // updates starts without it.
                    holder.pendingReset = false;
                    holder.applyState(update.state, 1, holder.loop, false, positionChanged, holder.pendingPosition, windowPositionUs, -1);
                    return;
                }
                return;
            case 1:
                ConnectionManager.PendingConnection connection = (ConnectionManager.PendingConnection) this.owner;
                Format format = (Format) this.payload;
                ConnectionManager manager = connection.parent;
                // The connection opens only when the manager's state is not 0 and this request was
                // not cancelled; the looper must exist by then. The opened connection is then
                // added to the manager's pending list.
                if (!(manager.state == 0 || connection.cancelled)) {
                    Looper looper = manager.looper;
                    Objects.requireNonNull(looper);
                    connection.connection = manager.openConnection(looper, connection.kind, format, false);
                    connection.parent.pending.add(connection);
                    return;
                }
                return;
            default:
                Objects.requireNonNull((Worker.Token) this.owner);
                throw null;
        }
    }
}
