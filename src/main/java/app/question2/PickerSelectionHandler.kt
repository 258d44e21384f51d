/*
 * Opens the picker for a gap index: it finds that gap's choices, closes any open picker, registers
 * a PickerOptionListener and creates the dialog with the current answer preselected.
 */
package app.question2

import java.lang.ref.WeakReference

class PickerSelectionHandler(private val fragmentRef: WeakReference<FillTheGapsQuestionFragment>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Nothing happens once the fragment is gone.
        val fragment = fragmentRef.get() ?: return

        // Without a tab repository, a tab at this index or its choices, no dialog opens.
        fragment.viewModel.tabRepository?.getTabs()?.getOrNull(index)?.choices?.let { choices ->
            val selectedId = fragment.viewModel.question.answers.getOrNull(index)?.value

            fragment.pickerDialog?.dismiss()
            fragment.dialogManagerLazy.value.setResultListener(PickerOptionListener(fragment, WeakReference(fragment)))
            // Choice keys are matched as strings against the stored value; no match gives -1,
            // which becomes null, so nothing is preselected.
            fragment.pickerDialog = fragment.dialogManagerLazy.value.createOptionDialog(
                options = choices,
                mapper = GapOptionValue,
                selectedId = choices.indexOfFirst { it.first.toString() == selectedId }.takeIf { it >= 0 },
                id = fragment.buildPickerTag() + index
            )
        }
    }
}
