/*
 * Declares a group: an optional enabled flag and non-null Option members.
 */
package app.lms.model

interface Group2 {
    val isEnabled: Boolean?
    val members: List<Option>
}
