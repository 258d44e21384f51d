/*
 * Holds the router and SessionSource used by the admin screen, plus an initialLoad flag that
 * outlives view recreation.
 */
package adminview

import app.auth.SessionSource
import app.router.Router
import com.ixnolor.android.core.domain.entities.user.UserProfile
import statistics.DomainStatistics
import ui.bindings.TaskViewModel

class AdminViewModel(
    var router: Router,
    var useCase: SessionSource
) :
    TaskViewModel() {

    var initialLoad = true


    /**
     * One fetch result; either part may be null.
     */
    data class ProfileAndStats(val profile: UserProfile?, val stats: DomainStatistics?) {
    }

}
