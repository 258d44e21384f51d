/*
 * Exposes a list of UserEvent entries through the read-only List interface.
 */
package userdata

import com.ixnolor.android.core.domain.entities.user.responses.UserEvent

interface UserEventSource {
    val userEvents: List<UserEvent>
}
