/*
 * Forwards single-user changes to the owner: only a Change command holding exactly one DomainUser
 * sends that user's id to itemChanges.onChanged. Other commands, changes with zero or several
 * items, and other item types are ignored.
 */
package app.recipients.query

import app.user.DomainUser
import infinite.InfiniteAdapter
import kotlin.jvm.internal.Lambda

class UpdateCommandHandler(val owner: DomainUsersFragment) :
    Lambda<Unit>(1), Function1<InfiniteAdapter.UpdateCommand, Unit> {

    override fun invoke(updateCommand: InfiniteAdapter.UpdateCommand) {
        if (updateCommand is InfiniteAdapter.UpdateCommand.Change) {
            val item = updateCommand.items.singleOrNull()
            if (item != null && item is DomainUser) {
                owner.itemChanges.onChanged(item.id)
            }
        }
    }
}
