/*
 * Presents a free-text question as an expandable HTML label above an edit field and a submit
 * button. On view creation it decodes the base64 label, restores the saved answer and attaches
 * AnswerTextWatcher, so typing then lands in the view model's answerText. The height and offset
 * properties feed the base class's scrolling. adjustScrollOffset reruns when the label changes
 * height or the window's visible frame height changes, as when a soft keyboard opens.
 */
package app.questions.freetext

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import app.question.QuestionFragment
import app.util2.base64Decode
import app.util3.toEditable
import com.ixnolor.android.application.R
import ui.binding.ExpandableQuestionBinding as FragmentQuestionExpandableTextBinding
import com.ixnolor.android.application.databinding.FragmentQuestionFreeTextBinding
import ui.binding.SubmitButtonBinding as FragmentQuestionSubmitButtonBinding
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class FreeTextQuestionFragment : QuestionFragment(R.layout.fragment_question_free_text) {
    private val viewModel: FreeTextViewModel by viewModel()
    val bindingQuestion by FragmentViewBindingDelegate(this, FragmentQuestionExpandableTextBinding::bind)
    val binding by FragmentViewBindingDelegate(this, FragmentQuestionFreeTextBinding::bind)
    private val bindingSubmit by FragmentViewBindingDelegate(this, FragmentQuestionSubmitButtonBinding::bind)

    override val submitButton: QuestionSubmitButton
        get() = bindingSubmit.buttonSubmit

    override val questionViewModel: FreeTextViewModel
        get() = viewModel


    override val visibleHeight: Int
        get() = binding.editText.height + binding.editText.marginTop + binding.editText.marginBottom

    override val containerHeight: Int
        get() = try {
            // Example: viewBottom at y 1200, root padding 16+16, label margins 8+8, label padding
            // 4+4 and field margins 12+12 give 1200-32-16-8-24 = 1120; any exception yields 0.
            bindingSubmit.viewBottom.y.toInt() - binding.root.paddingTop - binding.root.paddingBottom - bindingQuestion.expandableQuestion.marginTop - bindingQuestion.expandableQuestion.marginBottom - bindingQuestion.expandableQuestion.paddingTop - bindingQuestion.expandableQuestion.paddingBottom - binding.editText.marginTop - binding.editText.marginBottom
        } catch (e: Throwable) {
            null
        } ?: 0

    override val scrollOffset: Int
        get() = try {
            // Label content height plus the field's vertical margins, e.g. 300+12+12 = 324; 0 if
            // reading throws.
            bindingQuestion.expandableQuestion.contentHeight + binding.editText.marginTop + binding.editText.marginBottom
        } catch (e: Throwable) {
            null
        } ?: 0


    override fun scrollTo(position: Int, enabled: Boolean) {
        bindingQuestion.expandableQuestion.expand(position)
        bindingQuestion.expandableQuestion.isEnableTapToExpandContract = enabled
    }

    /**
     * Detaches the window layout listener added in onResume, so it fires only while resumed;
     * nothing happens when the context is not an Activity.
     */
    override fun onPause() {
        super.onPause()
        (context as? Activity)?.window?.decorView?.removeOnLayoutChangeListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()
        (context as? Activity)?.window?.decorView?.addOnLayoutChangeListener(layoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingQuestion.expandableQuestion.setHtml(questionViewModel.state?.unit?.label?.let { base64Decode(it) }.orEmpty())
        // Held weakly so the label's height callback does not keep the fragment reachable; once it
        // is collected, the callback does nothing.
        val reference = WeakReference(this@FreeTextQuestionFragment)
        bindingQuestion.expandableQuestion.onHeightChanged = { reference.get()?.adjustScrollOffset() }
        // Text is restored before the watcher is attached, so this setText does not write back
        // into answerText.
        binding.editText.setText(questionViewModel.answerText.toEditable())
        binding.editText.addTextChangedListener(AnswerTextWatcher(this))
    }

    /**
     * Starts at 0, so the first layout with a nonzero visible height triggers an adjustment.
     */
    private var lastVisibleHeight = 0

    // Re-adjusts the scroll offset whenever the visible window height changes.
    private val layoutListener = View.OnLayoutChangeListener { sender, _, _, _, _, _, _, _, _ ->
        with(Rect().apply { sender.getWindowVisibleDisplayFrame(this) }) {
            if (height() != lastVisibleHeight) {
                adjustScrollOffset()
                lastVisibleHeight = height()
            }
        }
    }
}
