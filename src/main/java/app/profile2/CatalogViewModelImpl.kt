package app.profile2

import androidx.lifecycle.ViewModel
import app.auth.SessionSource
import app.router.Router
import app.user.DomainUser

/**
 * View model of a domain user's profile as the administrator sees it: the user shown and whether
 * the statistics show totals beside the percentages.
 */
class CatalogViewModelImpl(
    val profileUseCase: SessionSource,
    val router: Router,
) : ViewModel() {
    var user: DomainUser? = null
    var showTotals: Boolean = false
}
