package app.ui.common

import android.net.Uri

/**
 * Plays a unit's audio in the background service: one track at a time, with its title and image
 * on the playback notification.
 */
interface MediaRecorder2 {

    fun isPlaying(): Boolean

    /** The playback position in milliseconds, 0 while nothing plays. */
    fun getPosition(): Long

    fun play(track: Uri, startPosition: Long, titleText: CharSequence?, imageUrl: String?)

    fun getCurrentTrack(): Uri?

    fun stop()
}
