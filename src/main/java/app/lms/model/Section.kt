/*
 * Declares a section: a string id, an optional name and Scores.
 */
package app.lms.model

interface Section {
    val name: String?
    val id: String
    val subsections: Scores?
}
