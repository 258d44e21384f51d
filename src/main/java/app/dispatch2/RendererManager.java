/*
 * Lists the hooks a player uses to decide whether to keep loading or start playback and to get a
 * shared allocator. It also tells the player about preparation, track selection, stop and release.
 */
package app.dispatch2;

import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.source.TrackGroupArray;

public interface RendererManager {
    boolean shouldStartPlayback();

    long getBufferedDurationUs();

    void onPrepared();

    void onReleased();

    boolean shouldContinueLoading(long positionUs, float speed, boolean flag, long offsetUs);

    void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelection[] trackSelections);

    boolean shouldStartLoading(long timeUs, long loadedDurationUs, float scaledPlaybackSpeed);

    Allocator getAllocator();

    void onStopped();
}
