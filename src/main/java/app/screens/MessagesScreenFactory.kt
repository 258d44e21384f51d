/*
 * Returns a new ClientTooOldFragment on every invoke, with no create action.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.ui.clienttoold.ClientTooOldFragment

object MessagesScreenFactory : () -> Fragment {
    override fun invoke() = ClientTooOldFragment()
}
