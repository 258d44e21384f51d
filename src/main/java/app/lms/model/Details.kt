/*
 * Declares details; title, subtitle, description and the Course policy are writable, the rest
 * read-only.
 */
package app.lms.model

interface Details {
    var title: String?
    val header: String?
    val code2: String?
    val isActive2: Boolean?

    val footer: String?
    var policy: Course?
    val note: String?

    var subtitle: String?
    var description: String?
    val position: Int?
}
