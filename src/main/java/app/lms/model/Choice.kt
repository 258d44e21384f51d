/*
 * Pairs a required integer id with an optional Question answer.
 */
package app.lms.model

interface Choice {
    val id: Int
    val answer: Question?
}
