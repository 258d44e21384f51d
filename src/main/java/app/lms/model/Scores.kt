/*
 * Declares optional minimum, maximum and pass scores.
 */
package app.lms.model

interface Scores {
    val minScore: Int?
    val maxScore: Int?
    val passScore: Int?
}
