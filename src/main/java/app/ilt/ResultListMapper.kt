/*
 * Maps a session-list Result to the items to display. A failure emits its error on resultsSubject
 * and falls back to the last stored sessions, or an empty list if none are stored.
 */
package app.ilt

import app.ilt.SessionListPresenter.ErrorCode
import app.ilt.SessionListPresenter.Result
import io.reactivex.rxjava3.subjects.PublishSubject

internal class ResultListMapper(
    private val resultsSubject: PublishSubject<ErrorCode>,
    private val viewModel: SessionListPresenter
) : Function1<Result, List<SessionItemModel>> {

    override fun invoke(result: Result) = when (result) {
        is Result.Failure -> {
            resultsSubject.onNext(result.error)
            viewModel.state.unitInfo?.sessions ?: emptyList()
        }
        is Result.Success -> {
            // The unit info is stored before returning, so a later failure can fall back to these
            // sessions.
            viewModel.state.unitInfo = result.unitInfo
            result.unitInfo.sessions
        }
    }
}
