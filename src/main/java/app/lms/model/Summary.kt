/*
 * Pairs optional Stats with a non-null list of Activity2 entries.
 */
package app.lms.model

interface Summary {
    val stats: Stats?
    val activities: List<Activity2>
}
