package app.html

import app.activity2.activityType
import app.activity2.getItems
import app.lms.model.AttemptStatus
import app.lms.model.ContentType
import app.lms.model.Lesson
import app.lms.model.Unit
import app.recorder.WaveformLoader
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ui.VisualUserStepsPresenter

/** The questions of a lesson (its children or its groups, as the config says). */
val Lesson.items: List<Unit>? get() = getItems(this)

/**
 * Builds the report page of a lesson from the validation results of its questions: the head (meta,
 * script, styles), a navbar with the score and a link to each question, then each question's HTML.
 */
class LessonMarkupLambda(
    private val provider: QuestionHtmlProvider,
    private val lesson: Lesson
) : Function<List<QuestionHtmlProvider.QuestionValidationResult>, Observable<String>> {

    override fun apply(all: List<QuestionHtmlProvider.QuestionValidationResult>): Observable<String> {
        // For expired settings only the incorrect results are kept; if none is left the report
        // is empty.
        val results = if (lesson.settings?.isExpired == true) all.filter { !it.isCorrect } else all
        if (results.isEmpty()) {
            return Observable.error(WaveformLoader.WaveformLoadError.WaveformErrorEmpty)
        }
        val report = results.joinToString("", transform = QuestionHtmlGetter)
        // Links are coloured by correctness only for tests whose settings are draft.
        val colorLinks = lesson.activityType == ContentType.test && lesson.settings?.isDraft == true
        val constants = provider.htmlConstants
        val builder = StringBuilder().append("\n<!DOCTYPE html>\n<html dir=\"")
            .append(if (VisualUserStepsPresenter.isRtl()) "rtl" else "ltr").append("\">\n  <head>\n    ")
            .append(constants.getTitle())
            .append("\n    ").append(constants.getScript()).append("\n    <style>\n      ")
            .append(constants.getSubLabel())
            .append("\n    </style>\n  </head>\n  <body>\n    <div class=\"container-navbar\">\n      <div class=\"navbar\">\n        ")
        // Surveys show an empty spacer instead of a score; the ratio is truncated, 87.9 shows "87%".
        val score = if (lesson.activityType == ContentType.survey) {
            "<span style=\"line-height:52px !important;padding:0 5px\"></span>"
        } else {
            val completed = lesson.statusValue == AttemptStatus.completed
            "\n<span class=\"score " + provider.cssColorClass(completed) + "\">\n    " +
                (lesson.ratio?.toInt() ?: 0) + "%\n</span>\n"
        }
        builder.append(score).append("\n        ")
        // Each link points at the zero-based anchor and shows a one-based label.
        for (result in results) {
            val linkClass = if (colorLinks) provider.cssColorClass(result.isCorrect) else "color-neutral"
            builder.append("<a class=\"").append(linkClass).append("\" href=\"#").append(result.index)
                .append("\">").append(result.index + 1).append("</a>")
        }
        builder.append("\n      </div>\n    </div>\n    <div class=\"container-report\">\n      ")
            .append(report).append("\n    </div>\n  </body>\n</html>\n")
        return Observable.just(builder.toString())
    }
}
