/*
 * Answer kinds, adding unknown to the textbox and file of AnswerInputType.
 */
package app.lms.model

enum class AnswerType {
    unknown,
    textbox,
    file
}
