/*
 * Declares start and end as optional Labeled values, used by Lesson.dates.
 */
package app.lms.model

interface Rules {
    val start: Labeled?
    val end: Labeled?
}
