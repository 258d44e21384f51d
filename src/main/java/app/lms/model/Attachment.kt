/*
 * Declares an attachment with a settable label, sort order and id.
 */
package app.lms.model

interface Attachment {
    val labelText: String?
    fun setLabelText(label: String?)
    val sortOrder: Int?
    val id: Int
}
