/*
 * Shows the message of a forced sign-out notification in the fragment's error dialog, using the
 * error icon and letting the user cancel it.
 */
package app.login

import com.ixnolor.android.application.R

class ShowErrorMessageLambda(private val fragment: LoginFragment) : (LoginViewModel.ForceSignOutNotification) -> Unit {

    override fun invoke(notification: LoginViewModel.ForceSignOutNotification) {
        val context = fragment.binding.root.context

        // No message is shown when the resource can't be resolved
        val message = try {
            // An unknown resource id makes getString throw. Catching Throwable also turns any
            // other failure into null.
            context.getString(notification.signOutReasonRes)
        } catch (e: Throwable) {
            null
        }

        if (message != null) {
            fragment.errorDialog.show(message, R.drawable.ic_popup_error, cancelable = true)
        }
    }
}
