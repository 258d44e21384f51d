/*
 * Optional time window for an item: start, end, and whether completion is required.
 */
package app.course4

interface AttemptLimits {
    val startTime: Int?
    val completionRequired: Boolean?
    val endTime: Int?
}
