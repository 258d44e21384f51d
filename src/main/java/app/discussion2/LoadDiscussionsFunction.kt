/*
 * Builds the shared stream of discussion items for one set of refresh parameters. It either
 * fetches exams from the use case, maps them to items and caches them in viewModel.discussions, or
 * reuses that cache. Both paths are then combined with the parameters on a background scheduler
 * and passed through the counter subject.
 */
package app.discussion2

import app.discussion3.DiscussionItem
import app.stream.withErrorRelay
import app.util3.applyOptionalAction
import hi.CounterSubject
import hi.ErrorRelay
import app.stream.SharedStream as SharedSource
import hi.SharedStreamFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

class LoadDiscussionsFunction(
    private val viewModel: DiscussionListViewModel,
    private val repository: ErrorRelay,
    private val emitter: CounterSubject
) : (DiscussionListViewModel.RefreshParams) -> SharedSource<List<DiscussionItem>> {
    override fun invoke(refreshParams: DiscussionListViewModel.RefreshParams): SharedSource<List<DiscussionItem>> {
        // Load from the use case when a reload or a refresh from the server is asked for, or nothing
        // is cached yet
        val usecaseCall = if (refreshParams.reload || refreshParams.triggeredByUser || viewModel.discussions.isEmpty()) {
            // triggeredByUser doubles as getExams' argument, so only a user refresh asks for fresh
            // data, while reload alone refetches with false.
            viewModel.useCase.getExams(refreshParams.triggeredByUser)
                .withErrorRelay(repository)
                .observeOn(viewModel.schedulers.backgroundConcurrent())
                .map(EXAM_TO_DISCUSSION_ITEMS)
                .doOnNext(Consumer<List<DiscussionItem>> { viewModel.discussions = it })
        } else Observable.just(viewModel.discussions)

        // Both branches run through this step, so refreshParams reach the combining action even
        // when nothing is reloaded.
        val discussionItems = usecaseCall
            .observeOn(viewModel.schedulers.backgroundConcurrent())
            .map(CombineRequestValuesForDiscussionsAction(refreshParams))
            .applyOptionalAction(emitter)

        // The stream starts from an empty list as its default value.
        return SharedStreamFactory.fromObservableWithDefault(
            discussionItems,
            emptyList()
        )
    }

}
