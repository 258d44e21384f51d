package attempt

import app.lms.model.AttemptStatus
import app.lms.model.Lesson

/*
 * The names under which the attempt state reads a lesson, joined to the members Lesson declares.
 */

/** Whether the lesson's status is completed (Lesson.statusValue); null when it has no status. */
internal val Lesson.completed: Boolean? get() = statusValue?.let { it == AttemptStatus.completed }

/** The lesson's attempt status (Lesson.statusValue). */
internal fun Lesson.getStatusValue(): AttemptStatus? = statusValue

/** The settings of the lesson's course (Lesson.settings). */
internal val Lesson.courseSettings get() = settings
