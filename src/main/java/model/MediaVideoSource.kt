package model

/** One quality of a unit's video: where it is streamed from. */
interface MediaVideoSource {
    val url: String?
}
