/*
 * Moves focus to the reply field as the delayed step after an inbox message is bound; it does
 * nothing unless the fragment is resumed.
 */
package app.message.reply

class FocusInputAction(private val fragment: MessageSingleFragment) : Function0<Unit> {
    
    override fun invoke() {
        try {
            with(fragment) {
                if (isResumed) {
                    binding.editTextReply.requestFocus()
                }
            }
        }
        catch (t: Throwable) {
            // Failures while focusing are ignored
        }
    }
}
