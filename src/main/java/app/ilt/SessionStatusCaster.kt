/*
 * Casts a lookup's value to a presenter result, throwing if it is null or another type.
 */
package app.ilt

import app.common.AnyBranchLookup as BranchLookup

object SessionStatusCaster : (BranchLookup) -> SessionListPresenter.Result {
    override fun invoke(it: BranchLookup): SessionListPresenter.Result {
        return it.value!! as SessionListPresenter.Result
    }
}
