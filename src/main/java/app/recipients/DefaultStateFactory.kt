package app.recipients

import app.common.BranchLookup

/**
 * Maps each refresh to an empty [BranchLookup].
 */
object DefaultStateFactory : (Unit) -> Any {

    override fun invoke(unit: Unit): Any {
        // Ignores its input; each call returns a new BranchLookup built with null.
        return BranchLookup(null)
    }

}
