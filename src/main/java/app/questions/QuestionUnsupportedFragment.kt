/*
 * Question screen for unsupported question types that fills the base fragment's abstract members.
 * The dummy button serves as the submit button, scrolling does nothing, and the visible height is
 * always 0.
 */
package app.questions

import app.progress.ProgressViewModelImpl
import app.question.QuestionFragment
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class QuestionUnsupportedFragment : QuestionFragment(R.layout.fragment_question_unsupported) {

    override val questionViewModel by viewModel<ProgressViewModelImpl>()
    override val scrollOffset get() = containerHeight

    private val binding by viewBinding(QuestionUnsupportedBinder::bind)

    override val submitButton: QuestionSubmitButton get() = binding.buttonDummy
    /**
     * Height of the fragment view, or 0 when there is no view or reading it throws; scrollOffset
     * returns this same value.
     */
    override val containerHeight get() = try { view?.height } catch (e: Throwable) { null } ?: 0

    override fun scrollTo(scrollToOffset: Int, isExecutedByRect: Boolean) = Unit
    override val visibleHeight: Int get() = 0
}
