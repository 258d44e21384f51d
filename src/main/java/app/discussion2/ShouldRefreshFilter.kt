/*
 * Passes refresh parameters while the shared flag is set, and always when the user triggered the
 * refresh.
 */
package app.discussion2

import kotlin.jvm.internal.Ref

class ShouldRefreshFilter(private val refreshFlag: Ref.BooleanRef) : (DiscussionListViewModel.RefreshParams) -> Boolean {
    override fun invoke(refreshParams: DiscussionListViewModel.RefreshParams): Boolean {
        return refreshFlag.element || refreshParams.triggeredByUser
    }
}
