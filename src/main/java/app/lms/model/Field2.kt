/*
 * Declares a field with a writable label and AnswerType plus Titled settings.
 */
package app.lms.model

import app.activity.Titled

interface Field2 {
    var label: String?
    var type: AnswerType?
    val settings: Titled?
}
