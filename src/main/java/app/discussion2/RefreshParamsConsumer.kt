/*
 * Makes new refresh parameters current: stores them in state, saves their sort mode to settings
 * and emits it on sortSubject.
 */
package app.discussion2

class RefreshParamsConsumer(private val viewModel: DiscussionListViewModel) : (DiscussionListViewModel.RefreshParams) -> Unit {
    override fun invoke(refreshParams: DiscussionListViewModel.RefreshParams) {
        viewModel.state.refreshParams = refreshParams
        viewModel.settingsManager.sortMode = refreshParams.sort
        viewModel.sortSubject.onNext(viewModel.state.refreshParams.sort)
    }
}
