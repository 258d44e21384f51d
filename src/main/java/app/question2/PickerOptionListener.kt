/*
 * Handles an option picked in a gap's dialog: it checks that the dialog id belongs to this
 * question and reads the gap index from it. It then shows the option's label in that gap on the
 * main thread and stores the option's numeric key as the answer value.
 */
package app.question2

import app.ui.common.DialogFactory
import app.course.AppHelper
import java.lang.ref.WeakReference

/** Writes a gap's answer value; only the two answer classes store one. */
private fun app.lms.model.KeyValue.setValue(value: String) {
    when (this) {
        is com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson -> setValue(value)
        is app.model.Answer -> setValue(value)
    }
}

class PickerOptionListener(
    private val fragment: FillTheGapsQuestionFragment,
    private val fragmentRef: WeakReference<FillTheGapsQuestionFragment>
) : Function2<DialogFactory.DialogHandle, Any, Unit> {
    override fun invoke(dialog: DialogFactory.DialogHandle, option: Any) {
        // Non-Pair options give null and are ignored.
        val choice = option as? Pair<*, *>
        if (choice != null && dialog.getController().id.startsWith(fragment.buildPickerTag())) {
            // E.g. id "PICKER_42_3" minus prefix "PICKER_42_" gives index 3.
            val index = dialog.getController().id.removePrefix(fragment.buildPickerTag()).toInt()
            fragmentRef.get()?.let {
                AppHelper.runOnMainThread(SetGapContentAction(it, index, choice.second as String))
                // Gaps with no answer at that index are skipped; the key is stored as text, e.g. 7
                // becomes "7".
                it.viewModel.question.answers.getOrNull(index)?.setValue((choice.first as Number).toInt().toString())
            }
        }
    }
}
