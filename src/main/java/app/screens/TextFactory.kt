/*
 * Each call builds a new SSO login fragment whose create action assigns the stored text, which may
 * be null.
 */
package app.screens

import sso.FieldAssignAction
import sso.SsoLoginFragment

class TextFactory(val text: String?) : Function0<Any>
{
    override fun invoke() = SsoLoginFragment().also { it.onCreateAction = FieldAssignAction(it, text) }
}
