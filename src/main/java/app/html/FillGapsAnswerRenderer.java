/*
 * Builds the HTML answer analysis for a fill-the-gaps question. apply receives a TabRepository
 * whose tabs describe each gap in the text: where it starts (index), where it ends (count), its
 * numbered choices and an option title. It walks the gaps in order and copies the plain text
 * between gaps. Each gap is replaced by a bracketed marker showing the choice that matches the
 * correct answer. Optionally the marker also shows whether the learner's answer at the same
 * position matches, and the first option. Everything is wrapped in a div.
 */
package app.html;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.lms.model.KeyValue;
import app.lms.model.Question;
import app.lms.model.Unit;
import app.tabs.model.TabDetail;
import app.tabs.model.TabRepository;
import io.reactivex.rxjava3.functions.Function;

public final class FillGapsAnswerRenderer implements Function {

    public final Unit question;
    public final boolean showAnswers;
    public final boolean showIndicators;
    public final String textDecoded;

    public FillGapsAnswerRenderer(Unit question, boolean showAnswers, boolean showIndicators, String textDecoded) {
        this.question = question;
        this.showAnswers = showAnswers;
        this.showIndicators = showIndicators;
        this.textDecoded = textDecoded;
    }

    @Override
    public Object apply(Object o) {
        Unit question = this.question;
        boolean showAnswers = this.showAnswers;
        boolean showIndicators = this.showIndicators;
        String textDecoded = this.textDecoded;
        TabRepository repository = (TabRepository) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(question, "$question");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textDecoded, "$textDecoded");
        Question correctAnswers = question.getCorrectAnswers();
        Iterable correctAnswers2;
        // A missing correct-answer set becomes an empty list, so every gap then gets correctIndex
        // -1.
        if (correctAnswers == null) {
            correctAnswers2 = null;
        } else {
            correctAnswers2 = correctAnswers.getAnswers();
        }
        if (correctAnswers2 == null) {
            correctAnswers2 = kotlin.collections.EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(correctAnswers2, 10));
        for (KeyValue keyValue : (Iterable<KeyValue>) correctAnswers2) {
            arrayList.add(keyValue.getValue());
        }
        Integer num = null;
        int i = 0;
        String str = "";
        // Each gap cuts text from the previous gap's count up to its own index, so the tabs must
        // be listed in text order with each index at or after the previous count.
        for (TabDetail tabDetail : repository.getTabs()) {
            // Gaps are matched to correct answers by position i. A null entry or a value toIntOrNull
            // cannot turn into an Integer leaves correctIndex at -1.
            String correctValue = (String) kotlin.collections.CollectionsKt.getOrNull(arrayList, i);
            int correctIndex = -1;
            if (correctValue != null) {
                Integer parsedIndex = kotlin.text.StringsKt.toIntOrNull(correctValue);
                if (parsedIndex != null) {
                    correctIndex = parsedIndex;
                }
            }
            // Find the choice whose index matches the expected one.
            Iterator<kotlin.Pair<Integer, String>> it = tabDetail.getChoices().iterator();
            Object candidate;
            // Takes the first choice whose number equals correctIndex. If none matches, for
            // example with correctIndex -1, `candidate` ends as null and the shown text becomes
            // "".
            do {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
            } while (((Number) ((kotlin.Pair) candidate).getFirst()).intValue() != correctIndex);
            kotlin.Pair pair = (kotlin.Pair) candidate;
            String str2;
            if (pair == null || (str2 = (String) pair.getSecond()) == null) {
                str2 = "";
            }
            String marked;
            if (showAnswers) {
                Question answers = question.getAnswers();
                List<KeyValue> answerList;
                KeyValue answer;
                String value;
                Integer parsedValue;
                int answerIndex;
                if (answers != null && (answerList = answers.getAnswers()) != null && (answer = kotlin.collections.CollectionsKt.getOrNull(answerList, i)) != null
                        && (value = answer.getValue()) != null && (parsedValue = kotlin.text.StringsKt.toIntOrNull(value)) != null) {
                    answerIndex = parsedValue;
                } else {
                    // A missing or non-numeric learner answer uses -2 rather than -1. If both
                    // answers are missing (-2 against -1), the gap is marked incorrect instead of
                    // matching.
                    answerIndex = -2;
                }
                boolean correct = answerIndex == correctIndex;
                String options = tabDetail.getTitle();
                if (options == null) {
                    options = "";
                }
                // Options are wrapped in one character on each side and separated by "|".
                String str3 = (String) kotlin.collections.CollectionsKt.firstOrNull(kotlin.text.StringsKt.split(kotlin.text.StringsKt.dropLast(kotlin.text.StringsKt.drop(options, 1), 1), new String[]{"|"}, false, 0));
                if (str3 == null) {
                    str3 = "";
                }
                // With indicators, a correct gap shows the correct icon and the matched choice in
                // bold italics. An incorrect gap shows the incorrect icon, the choice in italics
                // and the first option in bold parentheses. Without indicators, only the bold
                // first option is shown.
                marked = showIndicators ? "[ " + (correct ? "<span class=\"icon-correct-fillgaps\"></span>"
                        : "<span class=\"icon-incorrect-fillgaps\"></span>") + " " + (correct
                        ? "<b><i>" + str2 + "</i></b>"
                        : "<i>" + str2 + "</i><b> (" + str3 + ")</b>") + " ]"
                        : "[ <b>" + str3 + "</b> ]";
            } else {
                // When answers are hidden, only the matched correct choice appears, in italics.
                marked = "[ <i>" + str2 + "</i> ]";
            }
            // For the first gap `num` is still null, so copying starts at the beginning of the
            // text.
            int start = num == null ? 0 : num.intValue();
            str = new StringBuilder().append(str).append(kotlin.text.StringsKt.substring(textDecoded, kotlin.ranges.RangesKt.until(start, tabDetail.getIndex()))).append(marked).toString();
            num = tabDetail.getCount();
            i++;
        }
        // This keeps the text after the last gap's count. With no tabs, `num` stays null and the
        // whole text is appended unchanged.
        String rest = textDecoded.substring(num == null ? 0 : num.intValue());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rest, "(this as java.lang.String).substring(startIndex)");
        return "<div class=\"answers-analysis fillthegaps\"><p class=\"question-text\">" + kotlin.jvm.internal.Intrinsics.stringPlus(str, rest) + "</p></div>";
    }
}
