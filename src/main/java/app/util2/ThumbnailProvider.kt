package app.util2

import app.lms.model.Lesson
import app.lms.model.Question
import io.reactivex.rxjava3.core.Observable

interface ThumbnailProvider {
    /** The share of the lesson's questions that have an answer, in percent. */
    fun calculateScore(lesson: Lesson?, questions: List<Question>?): Observable<Float>
    /** The share of the lesson's gradable questions answered correctly, in percent. */
    fun estimateScore(lesson: Lesson?, questions: List<Question>?): Observable<Float>
}
