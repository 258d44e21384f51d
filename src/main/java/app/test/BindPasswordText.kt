/*
 * Puts the password into the fragment's password field, then lets the fragment update its
 * start-enabled state from the same text.
 */
package app.test

import app.util3.toEditable

class BindPasswordText(
    val fragment: UnitTestBeginEndFragment
) : (String) -> Unit {
    override fun invoke(password: String) {
        fragment.binding.editPassword.setText(password.toEditable())
        fragment.updateStartEnabled(password)
    }
}
