package model

import app.activity2.getItems
import app.lms.model.Lesson
import app.lms.model.Unit
import app.migration.MigrationEngine

/**
 * A unit of a course as the unit screens and the content downloader see it: the lesson itself,
 * as the course's JSON and the stored course give it.
 */
typealias CourseUnit = Lesson

/** The unit's content pages; the first one carries the question or feedback text. */
val CourseUnit.contentItems: List<Unit>? get() = getItems(this)

/** True for units the server has not published: they have no content to download. */
val CourseUnit.skipsDownload: Boolean? get() = isPublished?.not()

/** True when the unit links to content stored outside it (its rendered URL), which must be fetched too. */
fun CourseUnit.hasLinkedContent(): Boolean = MigrationEngine.isValidUrl(this)
