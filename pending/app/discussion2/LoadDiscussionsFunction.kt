package app.discussion2

import app.discussion3.DiscussionItem
import errors.withErrorRelay
import extensions.applyOptionalAction
import hi.CounterSubject
import hi.ErrorRelay
import hi.SharedSource
import hi.SharedStreamFactory

class LoadDiscussionsFunction(
    private val viewModel: DiscussionListViewModel,
    private val repository: ErrorRelay,
    private val emitter: CounterSubject
) : (DiscussionListViewModel.RefreshParams) -> SharedSource<List<DiscussionItem>> {
    override fun invoke(refreshParams: DiscussionListViewModel.RefreshParams): SharedSource<List<DiscussionItem>> {
        // Load from the use case when a reload is asked for or nothing is cached yet
        val usecaseCall = if (refreshParams.reload || viewModel.discussions.isEmpty()) {
            viewModel.useCase.getExams(refreshParams.triggeredByUser)
                .withErrorRelay(repository)
                .s(viewModel.schedulers.backgroundConcurrent())
                .p(EXAM_TO_DISCUSSION_ITEMS)
                .i(cm.e_2<List<DiscussionItem>> { viewModel.discussions = it }, em.a_2.d, em.a_2.c, em.a_2.c)
        } else yl.j_2.o(viewModel.discussions)

        val discussionItems = usecaseCall
            .s(viewModel.schedulers.backgroundConcurrent())
            .p(CombineRequestValuesForDiscussionsAction(refreshParams))
            .applyOptionalAction(emitter)

        // The empty list is passed as the default for the shared source until items arrive.
        return SharedStreamFactory.fromObservableWithDefault(
            discussionItems,
            emptyList()
        )
    }

}
