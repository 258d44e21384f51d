/*
 * Picks how a LoginFragment is made. A nonblank url wins over path, a nonblank path alone goes to
 * newInstance with 2, and both blank give a plain LoginFragment.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.login.LoginFragment

class UnifiedFileScreenFactory(private val url: String = "", private val path: String = "") : () -> Fragment {
    override fun invoke(): Fragment {
        return when {
            url.isNotBlank() -> LoginFragment.newInstance(url = url)
            path.isNotBlank() -> LoginFragment.newInstance(2, path)
            else -> LoginFragment()
        }
    }
}
