/*
 * Enumerates the two answer input kinds, file and textbox.
 */
package app.lms.model

enum class AnswerInputType {
    file,
    textbox
}
