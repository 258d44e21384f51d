/*
 * Wraps an optional Details, as returned by Lesson.details.
 */
package app.lms.model

interface DetailsHolder {
    val details: Details?
}
