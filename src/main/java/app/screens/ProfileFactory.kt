/*
 * Each call returns a new profile fragment with no setup action.
 */
package app.screens

import app.profile.ProfileFragment

object ProfileFactory : Function0<Any>
{
    override fun invoke() = ProfileFragment()
}
