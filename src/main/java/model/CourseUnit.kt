package model

import app.lms.model.Lesson
import app.lms.model.Unit

/**
 * A unit of a course as the unit screens and the content downloader see it: the lesson with its
 * content items and the download facts.
 */
interface CourseUnit : Lesson {
    /** The unit's content pages; the first one carries the question or feedback text. */
    val contentItems: List<Unit>?

    /** True for units whose content is never downloaded for offline use. */
    val skipsDownload: Boolean?

    /** True when the unit links to content stored outside it, which must be fetched too. */
    fun hasLinkedContent(): Boolean
}
