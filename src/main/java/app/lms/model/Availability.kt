/*
 * Declares availability as a code, a rank and a Field2 description.
 */
package app.lms.model

interface Availability {
    val code: String?
    val rank: Int?
    val description: Field2?
}
