/*
 * Labels a branch by its name, else its code, else "-"; the position is ignored.
 */
package app.login

import app.model.Branch

object BranchNameFormatter : Function2<Branch, Int, String> {

    override fun invoke(branch: Branch, position: Int): String {
        return branch.name ?: branch.code() ?: "-"
    }
}
