/*
 * Wraps an optional Course; QuestionResult.scoring returns this holder.
 */
package app.lms.model

interface Holder {
    val course: Course?
}
