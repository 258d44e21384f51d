package app.question2

import android.app.Application
import android.webkit.JavascriptInterface
import app.tabs.model.TabRepository
import app.recorder.LabelProvider
import app.rx.schedulers.SchedulerProvider
import app.util2.LogSink
import app.analytics.AnalyticsTracker
import app.question.QuestionStateHost
import app.lms.model.Question as Answers
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * View model of a fill-the-gaps question; [openGap] is called from the page's JavaScript.
 */
class FillGapsPresenter(
	private val log: LogSink,
	private val jsonSerialization: AnalyticsTracker,
	private val schedulers: SchedulerProvider,
	private val fillGapsHelperFactory: TabRepository.TabFactory,
	private val htmlConstants: LabelProvider,
	private val application: Application
) : QuestionStateHost() {

	var tabRepository: TabRepository? = null

	var html: String = "";

	/**
	 * Emits the answer id of each gap opened from JavaScript.
	 */
	val answerIdSubject = PublishSubject.create<Int>()

	/** The gap to open a picker for: the answer ids the page's JavaScript reports. */
	val pickOptionAtIndexSubject get() = answerIdSubject

	/**
	 * The page's HTML: the question's text with each bracketed gap ("[a|b]") as a box that calls
	 * [openGap] when tapped, and a setGapContent(index, text) function that fills a box. The gaps
	 * are parsed into [tabRepository] first (their choices feed the picker).
	 */
	fun refreshClicks(signal: kotlin.Unit): io.reactivex.rxjava3.core.Observable<String> {
		val text = state?.question?.label?.let { app.util2.base64Decode(it) }.orEmpty()
		return fillGapsHelperFactory.create().fetchTab(text).map { tabs ->
			tabRepository = tabs
			val body = StringBuilder()
			var end = 0
			tabs.getTabs().forEachIndexed { index, gap ->
				body.append(text, end, gap.index)
				body.append("<span class=\"gap empty\" id=\"gap").append(index)
					.append("\" onclick=\"Android.openGap(JSON.stringify({gap: ").append(index).append("}))\">&nbsp;</span>")
				end = gap.count
			}
			body.append(text.substring(end))
			html = htmlConstants.wrapText("<style>.gap { display: inline-block; min-width: 4em; border-bottom: 2px solid; }</style>" +
				body + "<script>function setGapContent(index, text) { var gap = document.getElementById('gap' + index); " +
				"gap.textContent = text; gap.className = text ? 'gap' : 'gap empty'; }</script>")
			html
		}
	}

	private var _userAnswers: Answers = AnswersJson()
		set(value) {
			field = value

			// Fewer answers than tabs is only logged; the value is kept.
			if (value.answers.size < (tabRepository?.getTabs()?.size ?: 0)) {
				log.debug("Fill the gaps - Provided answers size does not match question gaps size.", null);
			}
		}

	/**
	 * Reads and writes of question go through _userAnswers, so every assignment passes the size
	 * check.
	 */
	override var question: Answers by this::_userAnswers

	/**
	 * With no repository, MAX_VALUE makes the counts differ, so this returns true.
	 */
	override val isAnswerable get() = question.answers
			.size != (tabRepository?.getTabs()?.size ?: Int.MAX_VALUE) || question.answers
			.find { it.value.isEmpty() } != null

	/**
	 * Called from JavaScript with a JSON map whose first value is the opened gap's answer id.
	 */
	@JavascriptInterface
	fun openGap(answerIdPairsJson: String?) {
		// Failures are logged here and never reach the JavaScript caller.
		try {
			// A null argument is parsed as empty text; a null result ends the call quietly.
			val answerIdPairs = jsonSerialization.fromJson(
					answerIdPairsJson ?: "", Map::class.java
			) ?: return

			// Only a Double first value is used, truncated toward zero, e.g. 3.0 becomes 3.
			val selectedAnswerId = (answerIdPairs.values.firstOrNull() as? Double)?.toInt() ?: return
			answerIdSubject.onNext(selectedAnswerId)
		} catch (error: Throwable) {
			log.error(error, "Could not parse answer id pairs from Javascript.")
		}
	}
}
