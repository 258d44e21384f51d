/*
 * Calls the owner fragment's refresh() each time it receives Unit.
 */
package app.recipients.query

import kotlin.jvm.internal.Lambda

class RefreshHandler(val owner: DomainUsersFragment) :
    Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        owner.refresh()
    }
}
