/*
 * Declares progress as status text plus completed and total counts.
 */
package app.lms.model

interface Progress {
    val statusText: String?
    val completed: Int?
    val total: Int?
}
