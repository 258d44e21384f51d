package model

/** A question's answer set (AnswersJson): the unit JSON classes call it Choices. */
typealias Choices = app.lms.model.Question
