package course.sharedfiles

import course.sharedfiles.SharedFilesViewModel.RefreshParams
import handlers.MapResult
import handlers.RealmSchema
import handlers.ValueConsumer
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import hi.CounterSubject
import hi.ErrorRelay
import hi.SharedStreamFactory
import app.migration.MigrationEngine
import app.util3.MiscUtils

/**
 * Maps refresh parameters to a stream of shared-file lists, fetched or cached.
 */
internal class SharedFilesLoader(
    private val viewModel: SharedFilesViewModel,
    private val scheduler: ErrorRelay,
    private val uiScheduler: CounterSubject
) : Function1<RefreshParams, Any> {
    override fun invoke(refreshParams: RefreshParams): Any {
        // Only reload triggers a request for state.courseId; otherwise the current sharedFiles are
        // re-emitted without any network call.
        val sharedFiles = if (refreshParams.reload) MiscUtils.applyOptionalAction(
            MigrationEngine.withErrorTracking(
                viewModel.useCase.getUnitCourses(viewModel.state.courseId),
                scheduler
            ).map(MapResult.MAPPER)
                .doOnNext(ValueConsumer(viewModel, 4))
                .doOnError(RealmSchema(viewModel, 2)),
            uiScheduler
        )
        else AssignmentObservable.just(viewModel.sharedFiles)

        // An empty list is supplied as this stream's default value.
        return SharedStreamFactory.fromObservableWithDefault(sharedFiles, emptyList())
    }
}
