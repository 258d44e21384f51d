package app.recipients.query

import androidx.lifecycle.ViewModel
import app.auth.SessionSource
import app.router.Router

/**
 * View model of the domain users list (administrators): the router that opens a user's profile
 * and the session whose domain the users belong to.
 */
class DomainUsersViewModel(
    val router: Router,
    val profileUseCase: SessionSource,
) : ViewModel()
