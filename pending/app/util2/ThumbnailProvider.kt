package app.util2

import app.lms.model.Lesson
import app.lms.model.Question
import yl.j_2

interface ThumbnailProvider {
    /**
     * These are Lesson extensions, so callers must have the provider in scope, for example via
     * with(provider).
     */
    fun Lesson.getThumbnail(questions: List<Question?>): j_2<Float>
    fun Lesson.getPreview(questions: List<Question?>): j_2<Float>
}
