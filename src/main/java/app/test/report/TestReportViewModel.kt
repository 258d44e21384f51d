package app.test.report

import android.text.TextUtils
import app.config.AppConfig
import app.lms.model.Lesson
import app.lms.model.Question
import app.ui.common.ApiClient
import app.ui.common.ErrorMessageMapper
import app.util2.LogSink
import ui.bindings.TaskViewModel

/**
 * The report of a submitted test: each question with the learner's answer and the correct one,
 * rendered as one HTML page for the report's WebView.
 */
class TestReportViewModel(
    val apiClient: ApiClient,
    val config: AppConfig,
    val errorMessageMapper: ErrorMessageMapper,
    val logger: LogSink
) : TaskViewModel() {

    var unit: Lesson? = null
        private set

    var reportHtml: String = ""
        private set

    fun setReportUnit(lesson: Lesson) {
        unit = lesson
        reportHtml = buildReport(lesson)
    }

    private fun buildReport(lesson: Lesson): String = buildString {
        append("<html><body><h2>").append(TextUtils.htmlEncode(lesson.name)).append("</h2>")
        lesson.children.forEachIndexed { index, question ->
            append("<h3>").append(index + 1).append(". ")
                .append(TextUtils.htmlEncode(question.titleText.orEmpty())).append("</h3>")
            append("<p>").append(TextUtils.htmlEncode(chosenText(question))).append("</p>")
            question.correctAnswers?.let {
                append("<p><b>").append(TextUtils.htmlEncode(answerText(it))).append("</b></p>")
            }
        }
        append("</body></html>")
    }

    /**
     * What the learner chose (the question's user_answers): the offered answers whose keys they
     * gave, the rule of the report's answer analysis (QuestionHtmlProvider.buildAnswersHtml), else
     * the answers as they were sent (a typed text).
     */
    private fun chosenText(question: app.lms.model.Unit): String {
        val keys = question.content?.answers.orEmpty().map { it.key }
        val chosen = question.answers?.answers.orEmpty().filter { it.key in keys }
        return if (chosen.isNotEmpty()) chosen.joinToString(", ") { it.value } else answerText(question.content)
    }

    private fun answerText(question: Question?): String =
        question?.answers?.joinToString(", ") { it.value }.orEmpty()
}
