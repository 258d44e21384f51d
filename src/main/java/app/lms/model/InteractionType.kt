/*
 * Interaction kinds read by Lesson.policyValue, with unknown among them.
 */
package app.lms.model

enum class InteractionType {
    unknown, browse, checkbox, time, question, accept, upload, other, automatic
}
