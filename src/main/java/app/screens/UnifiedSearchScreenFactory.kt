/*
 * Returns a new UnifiedSearchFragment on each invoke, with no create action.
 */
package app.screens

import androidx.fragment.app.Fragment
import unifiedsearch.UnifiedSearchFragment

object UnifiedSearchScreenFactory : () -> Fragment {
    override fun invoke() = UnifiedSearchFragment()
}
