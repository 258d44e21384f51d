/*
 * Shows the lookup's value in an error dialog; a value that is not a Throwable makes the cast
 * throw.
 */
package app.message.reply

import app.common.AnyBranchLookup as BranchLookup

class ShowErrorAction(private val fragment: MessageSingleFragment) : Function1<BranchLookup, Unit> {
    
    override fun invoke(it: BranchLookup) {
        with(fragment) {
            dialogs.showError(it.value as Throwable)
        }
    }
}
