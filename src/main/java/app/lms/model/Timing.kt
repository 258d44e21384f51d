/*
 * Declares non-null timing values: a Long start plus int limit and offset.
 */
package app.lms.model

interface Timing {
    val startedAt: Long
    val limit: Int
    val offset: Int
}
