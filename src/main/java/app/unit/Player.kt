/*
 * A playback control contract: start, stop, mute and a playing flag.
 */
package app.unit

interface Player {
    fun start()
    fun stop()
    val isPlaying: Boolean
    fun setMuted(muted: Boolean)
}
