package app.lms.model

/** A question in a unit's groups or children lists. */
typealias QuestionEntry = Unit
