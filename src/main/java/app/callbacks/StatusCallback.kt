package app.callbacks

import app.repository.MessageRepositoryAdapter
import exam.ExamInfo
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Once the signed-in user is known, searches the recipients that match the query. The case number
 * (8, the recipient search) is the step of the repository this callback runs.
 */
class StatusCallback(
    private val repository: MessageRepositoryAdapter,
    private val query: String,
    private val case: Int
) : Function<Any, ObservableSource<ExamInfo>> {
    override fun apply(user: Any): ObservableSource<ExamInfo> =
        repository.messagesRepository.warnIfExceedsLimit(query)
}
