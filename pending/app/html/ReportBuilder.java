package app.html;

import android.content.Context;

import com.ixnolor.android.application.R;

import text.StringBuilderUtils;

/**
 * Wraps one question's answer HTML, the input string, in its report block. It writes the result
 * into result2.html and returns that same instance, so result2 is changed in place.
 */
public final class ReportBuilder implements cm.g_2 {
    public final Context context;
    public final tn.v_2 feedbackButton;
    public final tn.v_2 feedbackContent;
    public final String indexedQuestion;
    public final boolean showResult;
    public final String questionHeader;
    public final QuestionHtmlProvider result;
    public final QuestionHtmlProvider.QuestionValidationResult result2;
    public final boolean showCorrectness;

    public ReportBuilder(boolean showResult, final QuestionHtmlProvider result, boolean showCorrectness2, Context context2, final QuestionHtmlProvider.QuestionValidationResult result2, String this_, tn.v_2 feedbackButton, String header, tn.v_2 feedbackContent) {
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
        final tn.v_2 feedbackButton = this.feedbackButton;
        final String questionHeader = this.questionHeader;
        final tn.v_2 feedbackContent = this.feedbackContent;
        final String s = (String)o;
        fo.f_2.n(result, "this$0");
        fo.f_2.n(context2, "$context");
        fo.f_2.n(result2, "$result");
        fo.f_2.n(indexedQuestion, "$indexedQuestion");
        fo.f_2.n(feedbackButton, "$feedbackButton");
        fo.f_2.n(questionHeader, "$questionHeader");
        fo.f_2.n(feedbackContent, "$feedbackContent");
        String format = "";
        // When showResult is false, indexClass always gets true and showCorrectness is ignored.
        String concat = showResult ? result.indexClass(showCorrectness) : result.indexClass(true);
        // format stays empty unless showResult is set, so no indicator span is emitted when
        // results are hidden.
        if (showResult) {
            if (showCorrectness) {
                format = android.support.v4.media.c_2.g("<span class=\"indicator-correct\">").append(context2.getString(R.string.test_report_indicator_correct)).append("</span>").toString();
            } else {
                format = android.support.v4.media.c_2.g("<span class=\"indicator-incorrect\">").append(context2.getString(R.string.test_report_indicator_incorrect)).append("</span>").toString();
            }
        }
        // The block order is: a div with the question id, the indexed question span, the
        // indicator, the feedback button, the header, the input string, then the feedback content.
        // The literal newlines and indentation become part of the HTML passed to hq.k_2.D.
        final StringBuilder sb = android.support.v4.media.c_2.g("\n            <div id=\"");
        sb.append(result2.questionId);
        sb.append("\" class=\"report\">\n                <span class=\"question-indexed ");
        sb.append(concat);
        sb.append("\">\n                    ");
        StringBuilderUtils.appendAll(sb, indexedQuestion, "\n                </span>\n                ", format, "\n                ");
        // feedbackButton.j and feedbackContent.j are cast to String. Any other content throws
        // ClassCastException here.
        StringBuilderUtils.appendAll(sb, (String)feedbackButton.j, "\n                ", questionHeader, "\n                ");
        sb.append(s);
        sb.append("\n                ");
        sb.append((String)feedbackContent.j);
        sb.append("\n            </div>\n            ");
        result2.html = hq.k_2.D(sb.toString());
        return result2;
    }
}
