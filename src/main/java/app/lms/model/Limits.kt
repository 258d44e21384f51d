/*
 * Declares a range as optional min and max plus a unit string.
 */
package app.lms.model

interface Limits {
    val min: Int?
    val max: Int?
    val unit: String?
}
