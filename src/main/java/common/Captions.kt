package common

import app.lms.model.Group2
import entities.CaptionsEntry

/** The unit's caption tracks, in their order. */
fun Group2.toEntryList(): List<CaptionsEntry> = members.filterIsInstance<CaptionsEntry>()

/** A missing flag counts as off. */
fun Group2.captionsEnabled(): Boolean = isEnabled == true

/**
 * The id a caption track is loaded under and looked up by: its place in [options]. The same
 * options list must be given when the track is loaded and when it is selected.
 */
fun trackIdOf(options: List<CaptionsEntry>, entry: CaptionsEntry): String = "caption_" + options.indexOf(entry)
