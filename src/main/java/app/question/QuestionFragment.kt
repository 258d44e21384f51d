/*
 * Base fragment for one question screen: it scrolls the content so the question stays in view,
 * connects the submit button to a stored callback, and labels that button for a test or a survey.
 * setupQuestionState does not write the state at once. It stores an onCreateAction that fills the
 * QuestionStateHost with a QuestionStateImpl and the question model. onViewCreated then reads that
 * state back, and a state that is still unset counts as unlocked.
 */
package app.question

import android.os.Bundle
import android.view.View
import app.lms.model.Question
import app.lms.model.QuestionItem
import app.submit.SubmitCallbackHost
import app.ui.common.SyncStateListener
import app.util3.runOnMainThread
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import org.koin.android.ext.android.inject
import ui.bindings.BaseFragment

abstract class QuestionFragment(layoutId: Int) : BaseFragment(layoutId), SubmitCallbackHost {
    private val analyticsLazy = inject<SyncStateListener>()
    private var submitCallback: (() -> Unit)? = null
    val ratio = 0.3f

    /**
     * Passes the back press to a BaseFragment parent and returns that parent's answer; otherwise
     * it runs the base handling and reports the press as consumed.
     */
    override fun handleBackPress(): Boolean {
        val parent = parentFragment
        if (parent is BaseFragment) {
            return parent.handleBackPress()
        }
        super.handleBackPress()
        return true
    }

    open fun setupQuestionState(
        question: QuestionItem,
        isSurvey: Boolean,
        isSkippable: Boolean,
        itemModel: Question
    ) {
        onCreateAction = {
            stateHost()._state = QuestionStateImpl(question, isSurvey, isSkippable)
            stateHost().question = itemModel
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsLazy.value.setVisible(true)
        adjustScrollOffset()
        // The lambda reads submitCallback when the button is clicked, so a callback set after
        // onResume still fires; with no callback set, a click does nothing.
        submitButton().setOnClickListener { submitCallback?.invoke() }
    }

    /**
     * Scrolls only when the visible part ends below the container. With ratio 0.3, container 1000,
     * visible 600 and offset 500, the target of 300 is raised to the overlap of 400 and scrolled
     * smoothly. With visible 800 and offset 250, it jumps to 300 without animation. Any error is
     * swallowed.
     */
    open fun adjustScrollOffset() {
        runOnMainThread {
            try {
                if ((scrollOffset + visibleHeight)
                    > containerHeight) {
                    val height = containerHeight
                    var offset = (ratio * height).toInt()
                    if (scrollOffset > offset) {
                        val overlap = containerHeight - visibleHeight
                        if (overlap > offset) {
                            offset = overlap
                        }
                        scrollTo(offset, true)
                    }
                    else {
                        scrollTo(offset, false)
                    }
                }
            }
            catch (ignored: Throwable) {

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // state is null until _state is set, so comparing with true treats that case as
        // unlocked.
        if (stateHost().state?.isLocked() == true)
        {
            submitButton().state =
                if (stateHost().state?.isSurvey == true)
                    QuestionSubmitButton.State.SUBMIT_SURVEY
                else QuestionSubmitButton.State.SUBMIT_TEST
        }
    }

    abstract val visibleHeight: Int

    abstract val containerHeight: Int

    abstract val scrollOffset: Int

    abstract val submitButton: QuestionSubmitButton

    abstract val questionViewModel: QuestionStateHost

    /** The question state as the test screen reads it. */
    val answerState: QuestionStateHost get() = questionViewModel

    fun setOnSubmitListener(callback: () -> Unit) = setSubmitCallback(callback)

    private fun stateHost() = questionViewModel

    private fun submitButton() = submitButton

    abstract fun scrollTo(offset: Int, smooth: Boolean)

    override fun setSubmitCallback(callback: () -> Unit) {
        submitCallback = callback
    }
}
