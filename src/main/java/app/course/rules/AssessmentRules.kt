package app.course.rules

import app.lms.model.Assessment
import app.lms.model.Category
import app.lms.model.CompletionRule
import app.lms.model.Scope

/*
 * The names under which the course rules screen reads a course's assessment, joined to the
 * members Assessment declares.
 */

/** Whether the units must be taken in order (Assessment.isEnabled). */
internal fun Assessment.sequential(): Boolean? = isEnabled

internal fun Assessment.completionRule(): CompletionRule? = completionRule

/** The share of units needed to complete the course (Assessment.limit). */
internal fun Assessment.percentage(): Int? = limit

/** The units the course requires (Assessment.categories). */
internal fun Assessment.requiredUnits(): List<Category> = categories

internal fun Assessment.scope(): Scope? = scope

/** The tests and assignments that count for the score (Assessment.tags). */
internal fun Assessment.requiredTests(): List<Category> = tags
