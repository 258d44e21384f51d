package model

/** A unit's video in its low (start) and high (end) quality sources. */
interface MediaVideo {
    val start: MediaVideoSource?
    val end: MediaVideoSource?
}
