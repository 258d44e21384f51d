/*
 * Declares anything exposing a single optional labelText.
 */
package app.lms.model

interface Labeled {
    val labelText: String?
}
