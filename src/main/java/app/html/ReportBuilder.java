/*
 * Wraps an already rendered question body in the report block for one question. The CSS class and
 * indicator depend on whether results are shown and whether the answer was correct. The HTML is
 * stored on the given QuestionValidationResult, and that same object is returned. The feedback
 * button and feedback content come from mutable Ref holders that are read only when apply runs.
 * Values assigned to them after construction but before apply therefore appear in the output.
 */
package app.html;

import android.content.Context;

import com.ixnolor.android.application.R;

import text.StringBuilderUtils;
import io.reactivex.rxjava3.functions.Function;

public final class ReportBuilder implements Function {
    public final Context context;
    public final kotlin.jvm.internal.Ref.ObjectRef feedbackButton;
    public final kotlin.jvm.internal.Ref.ObjectRef feedbackContent;
    public final String indexedQuestion;
    public final boolean showResult;
    public final String questionHeader;
    public final QuestionHtmlProvider result;
    public final QuestionHtmlProvider.QuestionValidationResult result2;
    public final boolean showCorrectness;

    /**
     * The parameter order differs from the field order; `this_` is stored as `indexedQuestion` and
     * `header` as `questionHeader`.
     */
    public ReportBuilder(boolean showResult, final QuestionHtmlProvider result, boolean showCorrectness2, Context context2, final QuestionHtmlProvider.QuestionValidationResult result2, String this_, kotlin.jvm.internal.Ref.ObjectRef feedbackButton, String header, kotlin.jvm.internal.Ref.ObjectRef feedbackContent) {
        this.showResult = showResult;
        this.result = result;
        this.showCorrectness = showCorrectness2;
        this.context = context2;
        this.result2 = result2;
        this.indexedQuestion = this_;
        this.feedbackButton = feedbackButton;
        this.questionHeader = header;
        this.feedbackContent = feedbackContent;
    }

    @Override
    public final Object apply(final Object o) {
        final boolean showResult = this.showResult;
        final QuestionHtmlProvider result = this.result;
        final boolean showCorrectness = this.showCorrectness;
        final Context context2 = this.context;
        final QuestionHtmlProvider.QuestionValidationResult result2 = this.result2;
        final String indexedQuestion = this.indexedQuestion;
        final kotlin.jvm.internal.Ref.ObjectRef feedbackButton = this.feedbackButton;
        final String questionHeader = this.questionHeader;
        final kotlin.jvm.internal.Ref.ObjectRef feedbackContent = this.feedbackContent;
        final String s = (String)o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result2, "$result");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indexedQuestion, "$indexedQuestion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackButton, "$feedbackButton");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(questionHeader, "$questionHeader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackContent, "$feedbackContent");
        // This stays empty when results are hidden, so no indicator span is written.
        String format = "";
        // With results hidden, the class is computed as if the answer were correct, whatever
        // `showCorrectness` holds.
        String concat = showResult ? result.cssColorClass(showCorrectness) : result.cssColorClass(true);
        if (showResult) {
            if (showCorrectness) {
                format = new StringBuilder().append("<span class=\"indicator-correct\">").append(context2.getString(R.string.test_report_indicator_correct)).append("</span>").toString();
            } else {
                format = new StringBuilder().append("<span class=\"indicator-incorrect\">").append(context2.getString(R.string.test_report_indicator_incorrect)).append("</span>").toString();
            }
        }
        // The block order is: a div with the question id, the indexed question span, the
        // indicator, the feedback button, the header, the input string, then the feedback content.
        // The literal newlines and indentation become part of the HTML passed to trimIndent.
        final StringBuilder sb = new StringBuilder().append("\n            <div id=\"");
        // The block's id comes from the question inside `result2`, not from the input string.
        sb.append(result2.getQuestion().getId());
        sb.append("\" class=\"report\">\n                <span class=\"question-indexed ");
        sb.append(concat);
        sb.append("\">\n                    ");
        StringBuilderUtils.appendAll(sb, indexedQuestion, "\n                </span>\n                ", format, "\n                ");
        // The `element` values are cast to String at this point, so whatever the holders contain
        // now is what gets rendered.
        StringBuilderUtils.appendAll(sb, (String)feedbackButton.element, "\n                ", questionHeader, "\n                ");
        sb.append(s);
        sb.append("\n                ");
        sb.append((String)feedbackContent.element);
        sb.append("\n            </div>\n            ");
        // The result object is mutated and then returned as the mapped value, so downstream
        // receives `result2` with its html set, not the string.
        result2.setHtml(kotlin.text.StringsKt.trimIndent(sb.toString()));
        return result2;
    }
}
