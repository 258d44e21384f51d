/*
 * Declares an entity with a required int id and optional text fields.
 */
package app.lms.model

interface Identifiable {
    val title: String?
    val id: Int
    val name: String?
    val identifier: String?
    val summary: String?
}
