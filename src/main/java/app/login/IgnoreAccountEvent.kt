/*
 * Does nothing with a UserAccountEntry; it fills a slot where a callback is required but the event
 * has no effect.
 */
package app.login

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry

object IgnoreAccountEvent: Function1<UserAccountEntry, Unit> { override fun invoke(p1: UserAccountEntry) { } }
