package app.unit.media

import app.course4.CourseItem
import app.dependency.AppUtils
import app.lms.model.CourseSettings
import app.lms.model.Group2

/** The course's image address without a trailing question mark, as the players show it. */
fun AppUtils.stripTrailingQuestionMark(item: CourseItem): String? = item.thumbnailUrl?.let { stripTrailingQuestionMark(it) }

/** The unit's caption settings. */
val CourseSettings.captions: Group2? get() = accessRule
