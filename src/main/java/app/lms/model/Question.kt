/*
 * Declares a question's answers, order and choices; order and answers are writable.
 */
package app.lms.model

interface Question {
    var order: List<Int>

    var answers: List<KeyValue>

    val isMultipleChoice: Boolean
    val choices: List<Choice>
}
