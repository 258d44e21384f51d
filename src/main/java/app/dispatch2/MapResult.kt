package app.dispatch2

import app.common.BranchLookup
import com.ixnolor.android.core.domain.entities.user.UserProfile
import com.ixnolor.android.core.domain.entities.user.responses.UserEvent
import io.reactivex.rxjava3.functions.Function
import userdata.UserEventSource

/**
 * The map steps of UserInfoRepository's profile calls.
 */
object MapResult {
    /** A gradebook page's events. */
    @JvmField
    val userEvents = Function<UserEventSource, List<UserEvent>> { it.userEvents }

    /** A fetched profile, in the form the session's profile stream carries. */
    @JvmField
    val wrapperCreator = Function<UserProfile, BranchLookup<UserProfile>> { BranchLookup(it) }
}
