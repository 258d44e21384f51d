/*
 * Declares an activity's read-only fields plus mutable settings and a rank setter.
 */
package app.lms.model

interface Activity2 {
    val descriptionBody: String?
    val subtitle: String?
    val fields: List<ActivityDetails>
    /**
     * Rank can only be written here; no matching getter is declared.
     */
    fun setRank(rank: Int?)
    val inputType: SessionType?
    val position: Int?
    var settings: Settings2?
    val slug: String?

    val description: String?
    val id: Int

    val name: String?
    val visibility: Identifiable?
    val minValue: Int?
    val maxValue: Int?
    val step: Int?
}
