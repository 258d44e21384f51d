/*
 * Holds per-item attempt data taken from a Lesson, plus the prior values of the graded, late and
 * submitted flags. updateFrom copies fields from the lesson and derives editable and autoGraded
 * from the item's activity type. The setters record the old value before replacing it.
 */
package attempt

import app.activity2.ActivityClassifier
import app.lms.model.AttemptStatus
import app.lms.model.ContentType
import app.lms.model.Lesson
import app.migration.MigrationEngine
import result.ResultInfo

class AttemptState {
    /**
     * Stays -1 until updateFrom runs; equals and hashCode compare only this field.
     */
    var itemId: Int = -1

    var completed: Boolean = false
    var name: String = ""
    var editable: Boolean = false
    var autoGraded: Boolean = false
    var result: ResultInfo? = null
    var status: AttemptStatus = AttemptStatus.not_attempted
    var type: ContentType = ContentType.unknown
    /**
     * Null means setGraded has not run yet.
     */
    var previousGraded: Boolean? = null

    var graded: Boolean = false
        private set

    var previousLate: Boolean = false

    var late = false
        private set
    var previousSubmitted: Boolean? = null

    var submitted: Boolean? = false
        private set


    fun updateFrom(item: Lesson) {
        itemId = item.id

        completed = item.completed ?: false

        name = item.name ?: ""

        // graded is true when the item is an empty activity.
        setGraded(ActivityClassifier.isEmptyActivity(item))

        type = ActivityClassifier.getActivityType(item)

        status = item.getStatusValue() ?: AttemptStatus.not_attempted

        // Instructor and assignment items are never editable; tests are editable only when none of
        // the listed flags holds, so a locked test gives false; all other types are editable.
        editable = when(ActivityClassifier.getActivityType(item)) {
            ContentType.instructor, ContentType.assignment -> false
            ContentType.test -> !(
                item.isOptional == true
                || item.isLocked == true
                || ActivityClassifier.hasRandomizedItems(item)
                || (item.courseSettings?.isCertified == true)
                || (item.courseSettings?.isSuspended == true)
            )
            else -> true
        }

        // Supported, video or unknown items count as auto-graded unless MigrationEngine.isValidUrl
        // accepts the item.
        autoGraded = (ActivityClassifier.isSupportedInCourse(item)
                || ActivityClassifier.getActivityType(item) == ContentType.video
                || ActivityClassifier.getActivityType(item) == ContentType.unknown) && !MigrationEngine.isValidUrl(item)
    }

    fun setSubmitted(newSubmitted: Boolean?) {
        // The first call copies the new value instead of the initial false. setSubmitted(true)
        // then setSubmitted(false) leaves previous true and submitted false; a first call with
        // null keeps previous null.
        previousSubmitted = if (previousSubmitted == null) {
            newSubmitted
        } else {
            submitted
        }
        submitted = newSubmitted
    }

    /**
     * Unlike the other setters, there is no first-call rule, so the first call records the initial
     * false.
     */
    fun setLate(newLate: Boolean) {
        previousLate = late
        late = newLate
    }

    fun setGraded(newGraded: Boolean) {
        // Works the same as setSubmitted, so the first call, normally from updateFrom, makes
        // previousGraded equal the new value.
        previousGraded = if (previousGraded == null) {
            newGraded
        } else {
            graded
        }
        graded = newGraded
    }

    override fun equals(other: Any?): Boolean {
        return (other as? AttemptState)?.let {
            return@let itemId == it.itemId
        } ?: false
    }

    override fun hashCode(): Int {
        return itemId
    }
}
