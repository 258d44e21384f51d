/*
 * A function object that reads the feedback HTML back out of a validation result.
 */
package app.html

object QuestionHtmlGetter : (QuestionHtmlProvider.QuestionValidationResult) -> String {
    override fun invoke(result: QuestionHtmlProvider.QuestionValidationResult): String {
        return result.html
    }
}
