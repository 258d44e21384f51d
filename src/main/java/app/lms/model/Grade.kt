/*
 * Declares a grade as optional points and a passed flag.
 */
package app.lms.model

interface Grade {
    val points: Int?
    val passed: Boolean?
}
