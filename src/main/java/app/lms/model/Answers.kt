package app.lms.model

/** A question's answer set: Question is the interface its Realm model and AnswersJson share. */
typealias Answers = Question
