/*
 * Nullable score, maximum score, attempt count and pass threshold of a gradable item.
 */
package app.course4

interface Scorable {
    val score: Int?
    val maxScore: Int?
    val attempts: Int?
    val passScore: Int?
}
