package app.lms.model

/** A question of a test or survey unit, as the question screens hold it. */
typealias QuestionItem = Unit
