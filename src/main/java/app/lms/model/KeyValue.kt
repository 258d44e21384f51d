/*
 * Declares a key-value answer whose value is non-null and label writable.
 */
package app.lms.model

interface KeyValue {
    val isRequired: Boolean?
    val key: String?

    val value: String
    var label: String?
    val position: Int?
}
