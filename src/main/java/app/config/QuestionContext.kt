package app.config

/**
 * Where a question is answered; the answer validators and the unit sync take it along with the
 * answers.
 */
enum class QuestionContext {
    TEST
}
