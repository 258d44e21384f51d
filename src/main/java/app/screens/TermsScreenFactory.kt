package app.screens

import androidx.fragment.app.Fragment
import app.torbelio.TorbeLioFragment

object TermsScreenFactory : () -> Fragment {
    override fun invoke(): Fragment {
        // Returns a new TorbeLioFragment without any create action.
        return TorbeLioFragment()
    }
}
