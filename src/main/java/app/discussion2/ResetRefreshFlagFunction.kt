package app.discussion2

import discussion5.DiscussionUpdate
import kotlin.jvm.internal.Ref
import hi.SharedStreamFactory

class ResetRefreshFlagFunction(
    private val refreshFlag: Ref.BooleanRef,
    private val viewModel: DiscussionListViewModel
) : (DiscussionListViewModel.RefreshParams) -> Any {
    override fun invoke(refreshParams: DiscussionListViewModel.RefreshParams): Any {
        // If this BooleanRef is the one given to ShouldRefreshFilter, later params pass that
        // filter only when triggeredByUser is true.
        refreshFlag.element = false

        // Returns the shared stream typed as Any; getExamStats(true) results are wrapped in
        // DiscussionUpdate, starting from an empty DiscussionUpdate.
        return SharedStreamFactory.fromObservableWithDefault(
            viewModel.useCase.getExamStats(true)
                .map { DiscussionUpdate(it) },
            DiscussionUpdate()
        )
    }
}
