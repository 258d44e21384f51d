/*
 * Declares a single optional renderedText, used by Lesson.rules.
 */
package app.lms.model

interface Rendered {
    val renderedText: String?
}
