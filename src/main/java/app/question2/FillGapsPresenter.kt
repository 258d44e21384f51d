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

	/** The page's HTML, sent again on each refresh. */
	fun refreshClicks(signal: kotlin.Unit): io.reactivex.rxjava3.core.Observable<String> = io.reactivex.rxjava3.core.Observable.just(html)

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
