/*
 * Copies each boolean it receives into the owner fragment's selectable property.
 */
package app.recipients.query

import kotlin.jvm.internal.Lambda

class BooleanFlagHandler(val owner: DomainUsersFragment) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(bool: Boolean) {
        owner.selectable = bool
    }
}
