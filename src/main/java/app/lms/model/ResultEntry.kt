package app.lms.model

/**
 * A child question of a question: its text, type, answer sets and score. The Realm ChildQuestionDb
 * (ResultModel) and ChildQuestionJson implement it.
 */
interface ResultEntry {
    val id: Int?
    val text: String?
    val textSimplified: String?
    val type: QuestionType?
    var answers: Question?
    val correctAnswers: Question?
    val userAnswers: Question?
    val userScore: Int?
    val options: CourseSettings?
    val weight: Int?
}
