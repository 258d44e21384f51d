/*
 * Switches the screen between sending and editing. While the send is in progress the keyboard is
 * hidden; afterwards the reply field regains focus if the fragment is resumed. The spinner follows
 * the flag.
 */
package app.message.reply

import androidx.core.view.isVisible

class ToggleProgressAction(private val fragment: MessageSingleFragment) : Function1<Boolean, Unit> {
    
    override fun invoke(progress: Boolean) {
        with(fragment) {
            if (progress) {
                hideKeyboard()
            }
            else {
                if (isResumed) {
                    binding.editTextReply.requestFocus()
                }
            }
            binding.progressSpinner.isVisible = progress
        }
    }
}
