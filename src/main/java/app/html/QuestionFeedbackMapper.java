/*
 * Turns a correctness flag for one question of a lesson into an Observable of that question's
 * report HTML. apply first gathers the header pieces (numbered title, question text, optional
 * feedback button and panel) and derives two flags from the lesson settings: whether to mark
 * answers as correct or chosen, and whether to reveal the expected answers. It then looks the
 * question type up in CASE_OF_TYPE and renders the answer analysis for that type, and every branch
 * yields an Observable of one HTML string. ReportBuilder finally joins that string with the header
 * pieces, and only the fill-the-gaps branch waits on a further fetch before doing so.
 */
package app.html;

import com.ixnolor.android.application.R;
import app.lms.model.AttemptStatus;
import app.lms.model.ContentType;
import app.lms.model.CourseSettings;
import app.lms.model.Item;
import app.lms.model.KeyValue;
import app.lms.model.Lesson;
import app.lms.model.Question;
import app.lms.model.QuestionType;
import app.lms.model.Trigger;
import app.lms.model.Unit;
import app.activity2.ActivityClassifier;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitOptionsJson;
import app.util2.TextUtils2;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

/**
 * Takes the Boolean emitted upstream as whether the question was answered correctly, and renders
 * the report block for question at zero-based position index within lesson.
 */
public final class QuestionFeedbackMapper implements Function<Boolean, Observable<QuestionHtmlProvider.QuestionValidationResult>> {
    public final QuestionHtmlProvider provider;
    public final Lesson lesson;
    public final Unit question;
    public final int index;

    /**
     * The lesson settings are read several times, and each read is null-checked. A lesson without
     * settings therefore gets no draft flag, no marking outside surveys and no revealed answers.
     */
    @Override
    public final Observable<QuestionHtmlProvider.QuestionValidationResult> apply(Boolean o) {
        QuestionHtmlProvider provider = this.provider;
        Lesson lesson = this.lesson;
        Unit question = this.question;
        int index = this.index;
        Boolean isCorrect = (Boolean) o;
        Context context = provider.getContext();
        boolean booleanValue = isCorrect;
        // The result wraps the question, flag and index with an empty string, and the header
        // values below are read back from it.
        QuestionHtmlProvider.QuestionValidationResult result =
                new QuestionHtmlProvider.QuestionValidationResult(question, booleanValue, index, "");
        CourseSettings settings = lesson.getSettings();
        // Only an explicit TRUE counts, so null settings or a null isDraft both give false.
        boolean isDraft = settings == null ? false : Boolean.TRUE.equals(settings.isDraft());
        Integer id = result.getQuestion().getId();
        String description = result.getQuestion().getDescriptionText();
        String title = result.getQuestion().getTitleText();
        String answersHtml = "";
        // A null title becomes an empty string; otherwise the base64 text is decoded before it is
        // placed in the HTML.
        String decodedTitle = title == null ? "" : TextUtils2.base64Decode(title);
        boolean correct = result.isCorrect();
        // The string resource is given index plus one, so the first question, index 0, is shown as
        // number 1.
        String indexedTitle = context.getString(R.string.test_report_indexed_question,
                Integer.valueOf(result.getIndex() + 1));
        String questionText;
        // Match questions get no question-text paragraph.
        if (result.getQuestion().getRules() != QuestionType.Match) {
            questionText = "<p class=\"question-text\">" + decodedTitle + "</p>";
        } else {
            questionText = "";
        }
        // Both holders start empty and are handed to ReportBuilder as holders, not strings. They
        // are filled only when the question has an id and a description that is not blank after
        // trimming, so a description of only spaces adds neither button nor panel.
        kotlin.jvm.internal.Ref.ObjectRef feedbackButton = new kotlin.jvm.internal.Ref.ObjectRef<>();
        feedbackButton.element = "";
        kotlin.jvm.internal.Ref.ObjectRef feedbackHtml = new kotlin.jvm.internal.Ref.ObjectRef<>();
        feedbackHtml.element = "";
        if (id != null && description != null && kotlin.text.StringsKt.trim(description).length() > 0) {
            feedbackButton.element = "<span id=\"" + id + "\" class=\"button-feedback\" onClick=\"openFeedback(" + id + ")\"></span>";
            // trimIndent strips the blank first and last lines and the shared leading indent. This
            // leaves a div whose id, feedback-<id>, pairs with the button's openFeedback(<id>)
            // call.
            feedbackHtml.element = kotlin.text.StringsKt.trimIndent("\n                    <div id=\"feedback-" + id
                    + "\" class=\"container-question-feedback\">\n                        <span class=\"question-feedback\">"
                    + description + "</span>\n                    </div>\n                ");
        }
        Unit current = result.getQuestion();
        CourseSettings showSettings = lesson.getSettings();
        boolean showAlways;
        // showAlways needs show_answers to be TRUE and the release trigger to be always. Settings
        // of any other class return null from showAnswers and so give false.
        if (showSettings == null ? false : Boolean.TRUE.equals(showAnswers(showSettings))) {
            CourseSettings triggerSettings = lesson.getSettings();
            showAlways = (triggerSettings == null ? null : triggerSettings.getReleaseTrigger()) == Trigger.always;
        } else {
            showAlways = false;
        }
        CourseSettings passSettings = lesson.getSettings();
        boolean showOnPass;
        // showOnPass needs the same TRUE show_answers, a lesson status of completed and a release
        // trigger of passed. A completed lesson with trigger always is covered by showAlways
        // instead.
        if ((passSettings == null ? false : Boolean.TRUE.equals(showAnswers(passSettings)))
                && lesson.getStatusValue() == AttemptStatus.completed) {
            CourseSettings triggerSettings = lesson.getSettings();
            showOnPass = (triggerSettings == null ? null : triggerSettings.getReleaseTrigger()) == Trigger.passed;
        } else {
            showOnPass = false;
        }
        CourseSettings correctnessSettings = lesson.getSettings();
        boolean showCorrectness;
        if (correctnessSettings == null) {
            showCorrectness = false;
        } else {
            // Only UnitOptionsJson settings can turn this on; a null show_correct_answers counts
            // as off.
            showCorrectness = Boolean.TRUE.equals(showAnswerCorrectness(correctnessSettings));
        }
        // Surveys always mark the given answers.
        boolean markCorrectness;
        // For example, a survey with show_correct_answers off still gets markCorrectness true,
        // while a non-survey with it off gets false.
        if (!showCorrectness && ActivityClassifier.getActivityType(lesson) != ContentType.survey) {
            markCorrectness = false;
        } else {
            markCorrectness = true;
        }
        // Correct answers are revealed only outside surveys, always or once the unit is passed.
        boolean revealAnswers;
        // && binds tighter than ||, so this reads as (neither showAlways nor showOnPass) or
        // survey. A survey never reveals answers, even with the trigger set to always.
        if (!showAlways && !showOnPass || ActivityClassifier.getActivityType(lesson) == ContentType.survey) {
            revealAnswers = false;
        } else {
            revealAnswers = true;
        }
        QuestionType type = current.getRules();
        Observable single;
        // A null rule becomes -1 and falls through with case 8 to an empty answer block; otherwise
        // the type's ordinal indexes CASE_OF_TYPE.
        switch (type == null ? -1 : CASE_OF_TYPE[type.ordinal()]) {
            case -1:
            case 8:
                single = new ObservableJust<>("");
                break;
            case 1:
                // Case 1 hands both flags to the provider's shared answer renderer.
                single = Observable.just(provider.buildAnswersHtml(new QuestionHtmlProvider.QuestionOrChildQuestionData(current),
                        markCorrectness, revealAnswers));
                break;
            case 2:
                {
                    // Ordered answers without reveal list each value of the getCorrectAnswers list
                    // in stored order, one paragraph each. A null list gives just the empty
                    // wrapper div.
                    String html = "<div class=\"answers-analysis order\">";
                    if (!revealAnswers) {
                        Question givenAnswers = current.getCorrectAnswers();
                        List answers;
                        if (givenAnswers == null) {
                            answers = null;
                        } else {
                            answers = givenAnswers.getAnswers();
                        }
                        for (Object item : answers == null ? kotlin.collections.EmptyList.INSTANCE : answers) {
                            KeyValue answer = (KeyValue) item;
                            html = new StringBuilder().append(html).append("<p>").append(answer.getValue()).append("</p>").toString();
                        }
                        answersHtml = html + "</div>";
                    } else {
                        // With reveal, the content answers sorted by key give the expected order,
                        // which is compared slot by slot with the getCorrectAnswers list.
                        Question givenAnswers = current.getCorrectAnswers();
                        List answers;
                        if (givenAnswers == null) {
                            answers = null;
                        } else {
                            answers = givenAnswers.getAnswers();
                        }
                        if (answers == null) {
                            answers = kotlin.collections.EmptyList.INSTANCE;
                        }
                        Question content = current.getContent();
                        List contentAnswers;
                        List sortedAnswers;
                        if (content != null && (contentAnswers = content.getAnswers()) != null) {
                            // compareValues puts null keys first, and the sort is stable, so
                            // answers with equal keys keep their stored order.
                            sortedAnswers = kotlin.collections.CollectionsKt.sortedWith(contentAnswers, (a, b) -> kotlin.comparisons.ComparisonsKt.compareValues(((KeyValue) a).getKey(), ((KeyValue) b).getKey()));
                        } else {
                            sortedAnswers = null;
                        }
                        // Equal sizes keep get(i) in range for both lists. On a size mismatch or
                        // missing content, answersHtml stays empty and the wrapper built so far is
                        // dropped.
                        if (sortedAnswers != null && sortedAnswers.size() == answers.size()) {
                            for (int i = 0; i < sortedAnswers.size(); i++) {
                                KeyValue given = (KeyValue) answers.get(i);
                                KeyValue expected = (KeyValue) sortedAnswers.get(i);
                                // A wrong slot shows two spans, the stored value then the expected
                                // one, while a right slot shows one span. For example, stored keys
                                // [b, a] against sorted [a, b] mismatch at both slots.
                                html = html + (!Objects.equals(given.getKey(), expected.getKey())
                                        ? new StringBuilder().append("<p> <span>")
                                                .append(given.getValue()).append("</span> <span>")
                                                .append(expected.getValue()).append("</span> </p>")
                                                .toString()
                                        : new StringBuilder().append("<p> <span>")
                                                .append(given.getValue()).append("</span> </p>")
                                                .toString());
                            }
                            answersHtml = html + "</div>";
                        }
                    }
                    single = Observable.just(answersHtml);
                    break;
                }
            case 3:
                {
                    String rawTitle = current.getTitleText();
                    String gapsText;
                    if (rawTitle == null) {
                        gapsText = null;
                    } else {
                        gapsText = TextUtils2.base64Decode(rawTitle);
                    }
                    // A null title renders nothing. Otherwise the decoded title goes to fetchTab
                    // on a newly created helper, and FillGapsAnswerRenderer maps what it emits
                    // using the decoded text and both flags.
                    single = gapsText == null
                            ? new ObservableJust<>("")
                            : provider.getFillGapsHelperFactory().create().fetchTab(gapsText)
                                    .map(new FillGapsAnswerRenderer(current, revealAnswers, markCorrectness, gapsText));
                    break;
                }
            case 4:
                {
                    Question givenAnswers = current.getCorrectAnswers();
                    List answers;
                    if (givenAnswers == null) {
                        answers = null;
                    } else {
                        answers = givenAnswers.getAnswers();
                    }
                    if (answers == null) {
                        answers = kotlin.collections.EmptyList.INSTANCE;
                    }
                    Question content = current.getContent();
                    List<KeyValue> contentAnswers;
                    if (content == null) {
                        contentAnswers = null;
                    } else {
                        contentAnswers = content.getAnswers();
                    }
                    // Drag-and-drop needs the content and getCorrectAnswers lists to be the same
                    // size; otherwise answersHtml stays empty.
                    if (contentAnswers != null && contentAnswers.size() == answers.size()) {
                        // Answers come in (item, target) pairs.
                        LinkedHashMap pairs = new LinkedHashMap<>();
                        // Keys at even slots map to the key after them, so content [A, X, B, Y]
                        // becomes {A: X, B: Y}. The list is expected to hold an even number of
                        // entries.
                        for (int i = 0; i < contentAnswers.size(); i += 2) {
                            pairs.put(contentAnswers.get(i).getKey(), contentAnswers.get(i + 1).getKey());
                        }
                        String html = "<div class=\"answers-analysis draganddrop\">";
                        int i = 0;
                        // The stored list is walked two entries at a time, dragged item then
                        // target, and answersHtml is set only when the walk reaches the end.
                        while (true) {
                            if (i >= answers.size()) {
                                answersHtml = html + "</div>";
                                break;
                            }
                            KeyValue dragged = (KeyValue) answers.get(i);
                            String expectedKey = (String) pairs.get(dragged.getKey());
                            // A dragged key with no remaining pair, whether unknown or already
                            // used, stops the walk and leaves answersHtml empty. Even rows built
                            // before it are dropped.
                            if (expectedKey == null) {
                                break;
                            }
                            KeyValue target = (KeyValue) answers.get(i + 1);
                            boolean matches = Objects.equals(expectedKey, target.getKey());
                            // A wrong pair with reveal on renders two rows. The first is the
                            // stored pair with its target in failure colour; the second is a
                            // hidden-icon row with the expected target in success colour.
                            if (revealAnswers && !matches) {
                                Question expectedAnswers = current.getContent();
                                List expectedList;
                                if (expectedAnswers == null) {
                                    expectedList = null;
                                } else {
                                    expectedList = expectedAnswers.getAnswers();
                                }
                                if (expectedList == null) {
                                    expectedList = kotlin.collections.EmptyList.INSTANCE;
                                }
                                // The expected target's value is found by a linear search of the
                                // content answers. If none has the key, value stays null and
                                // StringBuilder appends the text null.
                                String value = null;
                                Iterator iterator = expectedList.iterator();
                                while (iterator.hasNext()) {
                                    KeyValue candidate = (KeyValue) iterator.next();
                                    if (Objects.equals(candidate.getKey(), expectedKey)) {
                                        value = candidate.getValue();
                                        break;
                                    }
                                }
                                html = new StringBuilder().append(html).append(
                                        "\n<div>\n    <p>\n        <span class=\"icon-incorrect\"></span>\n        <span class=\"box-drag-and-drop\">")
                                        .append(dragged.getValue())
                                        .append("</span>\n        <span class=\"box-drag-and-drop color-failure\">")
                                        .append(target.getValue())
                                        .append("</span>\n    </p>\n    <p>\n        <span class=\"icon-incorrect hidden\"></span>\n        <span class=\"box-drag-and-drop hidden\">")
                                        .append(dragged.getValue())
                                        .append("</span>\n        <span class=\"box-drag-and-drop color-success\">")
                                        .append((Object) value).append("</span>\n    </p>\n</div>").toString();
                            } else {
                                // Any other pair gets one row, including a wrong pair when reveal
                                // is off. The correct icon appears only when both reveal and
                                // marking are on; otherwise it is the neutral selection icon.
                                html = html + "\n<div>\n    <p>\n        " + (revealAnswers && markCorrectness
                                        ? "<span class=\"icon-correct\"></span>"
                                        : "<span class=\"icon-selection\"></span>")
                                        + "\n        <span class=\"box-drag-and-drop\">" + dragged.getValue()
                                        + "</span>\n        <span class=\"box-drag-and-drop\">" + target.getValue()
                                        + "</span>\n    </p>\n</div>";
                            }
                            // Removing the key means a dragged item that appears in a second pair
                            // hits the null check above and ends the walk.
                            pairs.remove(dragged.getKey());
                            i += 2;
                        }
                    }
                    single = Observable.just(answersHtml);
                    break;
                }
            case 5:
            case 6:
                {
                    // Free-text types show only the first value of the getCorrectAnswers list,
                    // HTML-escaped, so a value a<b appears as a&lt;b. A null or empty list leaves
                    // the div empty.
                    Question givenAnswers = current.getCorrectAnswers();
                    List<KeyValue> answers;
                    KeyValue first;
                    String value;
                    if (givenAnswers != null && (answers = givenAnswers.getAnswers()) != null
                            && (first = kotlin.collections.CollectionsKt.firstOrNull(answers)) != null) {
                        value = first.getValue();
                    } else {
                        value = null;
                    }
                    single = Observable.just((value != null
                            ? "<div class=\"answers-analysis freetext\"><span>" + TextUtils.htmlEncode(value) + "</span>"
                            : "<div class=\"answers-analysis freetext\">") + "</div>");
                    break;
                }
            case 7:
                {
                    // Each item adds its decoded title and its answers from the shared renderer,
                    // always with marking on and reveal off regardless of the lesson settings.
                    // Null items give an empty string.
                    List<Item> items = current.getItems();
                    String html = "";
                    for (Iterator iterator = (items == null ? kotlin.collections.EmptyList.INSTANCE : items).iterator(); iterator.hasNext();) {
                        Item item = (Item) iterator.next();
                        StringBuilder builder = new StringBuilder().append(html).append("<p class=\"question-text\">");
                        String itemTitle = item.getTitleText();
                        html = builder.append(itemTitle == null ? "" : TextUtils2.base64Decode(itemTitle)).append("</p>").toString()
                                + provider.buildAnswersHtml(new QuestionHtmlProvider.QuestionOrChildQuestionData(item), true, false);
                    }
                    single = Observable.just(html);
                    break;
                }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Every branch ends here, so ReportBuilder receives each type's answer string together
        // with the header pieces and the correct and draft flags.
        return single.map(new ReportBuilder(isDraft, provider, correct, context, result, indexedTitle,
                feedbackButton, questionText, feedbackHtml));
    }

    /**
     * The case taken for each QuestionType, by ordinal: MultipleOne 1, Match 8 (no answer
     * analysis), FreeText 5, ExtendedFreeText 6, DragAndDrop 4, Order 2, Random (fill the gaps) 3,
     * LikertScale 7.
     */
    private static final int[] CASE_OF_TYPE = {1, 8, 5, 6, 4, 2, 3, 7};

    /** The unit options' show_answers; settings of another kind carry none. */
    private static Boolean showAnswers(CourseSettings settings) {
        // Returning null rather than false lets callers test with Boolean.TRUE.equals, and callers
        // check the settings for null before calling.
        return settings instanceof UnitOptionsJson ? ((UnitOptionsJson) settings).getShowAnswers() : null;
    }

    /** The unit options' show_correct_answers; settings of another kind carry none. */
    private static Boolean showAnswerCorrectness(CourseSettings settings) {
        return settings instanceof UnitOptionsJson ? ((UnitOptionsJson) settings).getShowCorrectAnswers() : null;
    }

    public QuestionFeedbackMapper(QuestionHtmlProvider provider, Lesson lesson, Unit question, int index) {
        this.provider = provider;
        this.lesson = lesson;
        this.question = question;
        this.index = index;
    }
}
