package app.util2

import app.lms.model.Lesson
import app.lms.model.Question
import io.reactivex.rxjava3.core.Observable

interface ThumbnailProvider {
    /**
     * These are Lesson extensions, so callers must have the provider in scope, for example via
     * with(provider).
     */
    fun Lesson.getThumbnail(questions: List<Question?>): Observable<Float>
    fun Lesson.getPreview(questions: List<Question?>): Observable<Float>
}
