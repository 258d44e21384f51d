package attempt

import app.lms.model.AttemptStatus
import app.lms.model.Lesson

/*
 * The names under which the attempt state reads a lesson, joined to the members Lesson declares.
 */

/**
 * Whether the row is a section divider, not a unit (Lesson.isFree: the unit JSON's "divider" key);
 * the unit list draws such rows as section headers and does not open them.
 */
internal val Lesson.completed: Boolean? get() = isFree

/** The lesson's attempt status (Lesson.statusValue). */
internal fun Lesson.getStatusValue(): AttemptStatus? = statusValue

/** The settings of the lesson's course (Lesson.settings). */
internal val Lesson.courseSettings get() = settings
