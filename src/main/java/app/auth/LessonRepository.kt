/*
 * Lesson lookup keyed by ActivityKind, with results delivered as RxJava Observables.
 */
package app.auth

import app.activity.ActivityKind
import app.activity.MetadataSource
import app.activity.Wrapper
import app.common.functional.Pair
import io.reactivex.rxjava3.core.Observable as AssignmentObservable

interface LessonRepository {
    fun getLessons(subjectName: ActivityKind): AssignmentObservable<MetadataSource>
    /**
     * item is a string key, and the result is a functional Pair of an Int and a Wrapper.
     */
    fun getLessonById(subjectName: ActivityKind, item: String): AssignmentObservable<Pair<Int, Wrapper>>
}
