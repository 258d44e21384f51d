/*
 * Declares a category with an optional id and name.
 */
package app.lms.model

interface Category {
    val id: Int?
    val name: String?
}
