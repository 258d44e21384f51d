/*
 * Declares stats as optional count, code and rank.
 */
package app.lms.model

interface Stats {
    val count: Int?
    val code: String?
    val rank: Int?
}
