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
            append("<p>").append(TextUtils.htmlEncode(answerText(question.answers))).append("</p>")
            question.correctAnswers?.let {
                append("<p><b>").append(TextUtils.htmlEncode(answerText(it))).append("</b></p>")
            }
        }
        append("</body></html>")
    }

    private fun answerText(question: Question?): String =
        question?.answers?.joinToString(", ") { it.value }.orEmpty()
}
