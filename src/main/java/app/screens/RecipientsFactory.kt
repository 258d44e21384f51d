/*
 * Each call returns a new recipients fragment with no setup action.
 */
package app.screens

import app.recipients.select.RecipientsFragment

object RecipientsFactory : Function0<Any>
{
    override fun invoke() = RecipientsFragment()
}
