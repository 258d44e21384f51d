/*
 * Turns a refresh request into a stream of shared files. On reload it fetches the course entries
 * for the view model's course id, maps each entry to a SharedFileItem, stores the list in the view
 * model and logs failures with the course id. Otherwise it replays the list already stored. Either
 * stream is wrapped with an empty-list default.
 */
package course.sharedfiles

import course.sharedfiles.SharedFilesViewModel.RefreshParams
import app.course4.CourseEntry
import app.files.SharedFileItem
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import hi.CounterSubject
import hi.ErrorRelay
import hi.SharedStreamFactory
import app.migration.MigrationEngine
import app.util3.MiscUtils

internal class SharedFilesLoader(
    private val viewModel: SharedFilesViewModel,
    private val scheduler: ErrorRelay,
    private val uiScheduler: CounterSubject
) : Function1<RefreshParams, Any> {
    override fun invoke(refreshParams: RefreshParams): Any {
        // With reload false nothing is fetched; if no reload has succeeded yet, the stored list is
        // still empty.
        val sharedFiles = if (refreshParams.reload) MiscUtils.applyOptionalAction(
            (MigrationEngine.withErrorTracking(
                viewModel.useCase.getUnitCourses(viewModel.state.courseId),
                scheduler
            ) as AssignmentObservable<*>).map { files -> (files as List<*>).map { SharedFileItem(it as CourseEntry) } }
                .doOnNext { viewModel.sharedFiles = it }
                .doOnError { viewModel.log.error(it, "Shared files of course ${viewModel.state.courseId} not loaded") },
            uiScheduler
        )
        else AssignmentObservable.just(viewModel.sharedFiles)

        return SharedStreamFactory.fromObservableWithDefault(sharedFiles, emptyList())
    }
}
