package app.course4

import app.lms.model.AttemptStatus
import app.util.CommonUtils
import kotlin.math.roundToInt

/** An optional child may be skipped, so it is left out of the completion count. */
private val app.lms.model.Lesson.isSkipped: Boolean? get() = isOptional

val CourseItem.percentCompleted: Int
    get() {
        // Skipped children count in neither the numerator nor the total, and a child with no
        // status counts as not completed.
        val list = children ?: emptyList()
        var total: Int = 0
        val completed = list.fold(0) { sum, item ->
            if (item.isSkipped != true) {
                total++
                sum + if ((item.statusValue ?: AttemptStatus.failed) == AttemptStatus.completed) 1 else 0
            } else sum
        }
        // For example, 4 children with 1 skipped and 2 completed give 2 * 100.0 / 3 = 66.67, which
        // rounds to 67.
        if (total == 0) return 0
        return (completed*100.0/total).roundToInt()
    }

/**
 * A missing end time becomes Long.MAX_VALUE, so isExpired is never true for an item without a
 * deadline.
 */
val CourseItem.deadlineMillis get() = limits?.endTime?.toLong() ?: Long.MAX_VALUE
val CourseItem.startMillis get() = limits?.startTime?.toLong() ?: 0L

val CourseItem.Companion.defaultStatus get() = ItemStatus.not_attempted

val CourseItem.isExpired get() = CommonUtils.currentTimeSeconds() > this.deadlineMillis

val CourseItem.isStarted get() = CommonUtils.currentTimeSeconds() >= this.startMillis

// true when there are no limits, or the start time has passed and either the deadline has not,
// or completion is required and the item is already completed
val CourseItem.isLocked: Boolean get() { return with(this.limits ?: return true) {
    val now = CommonUtils.currentTimeSeconds()
    val completionRequired = completionRequired ?: false
    !(now < this@isLocked.startMillis || (now >= this@isLocked.deadlineMillis && (!completionRequired || this@isLocked.status != ItemStatus.completed)))
} }
