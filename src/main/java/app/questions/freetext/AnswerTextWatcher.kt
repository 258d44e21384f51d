/*
 * Copies the fragment's whole answer field text into the view model's answerText on every change;
 * the before and after callbacks do nothing.
 */
package app.questions.freetext

import android.text.Editable
import android.text.TextWatcher

class AnswerTextWatcher(val fragment: FreeTextQuestionFragment) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        fragment.questionViewModel.answerText = fragment.binding.editText.text.toString()
    }
}
