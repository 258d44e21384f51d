package app.main

import app.common.BranchLookup

/**
 *  Passes only the lookups that hold a value.
 */
object HasValueFilter : (BranchLookup<*>) -> Boolean {
    override fun invoke(lookup: BranchLookup<*>): Boolean {
        // UnwrapSwitchUserDetails throws on any lookup that fails this check.
        return lookup.value != null
    }
}
