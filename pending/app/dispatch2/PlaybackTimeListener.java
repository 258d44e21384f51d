/*
 * Connects a renderer's listener to the player engine, posting a message when rendering finishes
 * and raising a flag once the played duration reaches 2000.
 */
package app.dispatch2;

public class PlaybackTimeListener implements Renderer.Listener {

    public final PlayerEngine player;

    public PlaybackTimeListener(PlayerEngine mPlayer) {
        this.player = mPlayer;
    }

    @Override
    public void onFinished() {
       // Posts an empty message with code 2 to the player's handler, so the work runs on that
       // handler's thread.
       player.handler.sendEmpty(2);
    }

    @Override
    public void onPositionChanged(long playedDuration) {
        // 1999 leaves the flag alone and 2000 sets it; this listener never clears it.
        if (playedDuration >= 2000) {
            player.longPauseRequested = true;
        }
    }
}
