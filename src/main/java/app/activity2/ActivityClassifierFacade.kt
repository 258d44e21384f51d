/*
 * Exposes this package's lesson classification to Java callers as one object with static members,
 * and adds Lesson extensions for Kotlin callers. Each member forwards either to a Lesson extension
 * property or to the top-level app.activity2 function of the same name, and adds no logic of its
 * own.
 */
package app.activity2

import app.lms.model.ContentType
import app.lms.model.Lesson

// Object facade over the top-level functions of ActivityClassifier.kt, as the callers write them.
object ActivityClassifier {
    /**
     * The package-level list is named in full because, inside this object, the plain name would
     * refer to this field itself.
     */
    @JvmField val ALL_ACTIVITY_TYPES: List<ContentType> = app.activity2.ALL_ACTIVITY_TYPES
    /**
     * These read the matching Lesson extension properties. Note that isTrackable reads
     * isTrackableActivity and isScorableActivity reads isScoredActivity.
     */
    @JvmStatic fun getActivityType(lesson: Lesson): ContentType = lesson.activityType
    @JvmStatic fun isEmptyActivity(lesson: Lesson): Boolean = lesson.isEmptyActivity
    @JvmStatic fun isEmptyQuiz(lesson: Lesson): Boolean = lesson.isEmptyQuiz
    @JvmStatic fun isEmptyAndDisabled(lesson: Lesson): Boolean = lesson.isEmptyAndDisabled
    @JvmStatic fun isSupportedInCourse(lesson: Lesson): Boolean = lesson.isSupportedInCourse
    @JvmStatic fun isContentAllowed(lesson: Lesson): Boolean = lesson.isContentAllowed
    @JvmStatic fun isTrackable(lesson: Lesson): Boolean = lesson.isTrackableActivity
    @JvmStatic fun isScorableActivity(lesson: Lesson): Boolean = lesson.isScoredActivity
    /**
     * Each call is package-qualified so it reaches the top-level function and not this member,
     * which has the same name and parameters and would call itself.
     */
    @JvmStatic fun getItems(lesson: Lesson) = app.activity2.getItems(lesson)
    @JvmStatic fun getItemGroups(lesson: Lesson) = app.activity2.getItemGroups(lesson)
    @JvmStatic fun getContentHtml(lesson: Lesson) = app.activity2.getContentHtml(lesson)
    @JvmStatic fun isAttemptAllowed(lesson: Lesson, isStudentReview: Boolean) = app.activity2.isAttemptAllowed(lesson, isStudentReview)
    @JvmStatic fun hasRandomizedItems(lesson: Lesson) = app.activity2.hasRandomizedItems(lesson)
    @JvmStatic fun isTimerEnabled(lesson: Lesson) = app.activity2.isTimerEnabled(lesson)
    @JvmStatic fun resolveActivityType(lesson: Lesson) = app.activity2.resolveActivityType(lesson)
    @JvmStatic fun getAttemptInfo(lesson: Lesson) = app.activity2.getAttemptInfo(lesson)
    @JvmStatic fun copyWithClonedItems(lesson: Lesson) = app.activity2.copyWithClonedItems(lesson)
}

/**
 * Method-style access for Kotlin callers. getItems, setItems and hasRandomizedItems pass the
 * receiver as the first argument of the top-level function.
 */
fun Lesson.getActivityType(): ContentType = activityType
fun Lesson.getItems() = getItems(this)
fun Lesson.setItems(list: List<app.lms.model.Unit>?) = setItems(this, list)
fun Lesson.hasRandomizedItems() = hasRandomizedItems(this)
