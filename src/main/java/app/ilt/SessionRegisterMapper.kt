/*
 * Starts registration for the presenter's current unit when invoked, ignoring its Unit argument.
 * With no unitInfo in the state, it returns a source wrapping an empty Observable and the default
 * MigrationEngine helper.
 */
package app.ilt

import kotlin.jvm.internal.Lambda
import app.common.BranchLookup
import app.lms.model.Lesson
import app.migration.MigrationEngine
import hi.SharedSource
import hi.SharedStreamFactory
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class SessionRegisterMapper(val viewModel: SessionListPresenter) : Lambda<SharedSource<MigrationEngine, BranchLookup<Lesson>>>(1), Function1<Unit, SharedSource<MigrationEngine, BranchLookup<Lesson>>> {

    override fun invoke(p1: Unit): SharedSource<MigrationEngine, BranchLookup<Lesson>> {
        val presenter = viewModel
        val unitInfo = presenter.state.unitInfo

        if (unitInfo == null) {
            // The empty Observable completes without emitting, so nothing is registered and no
            // lookup arrives.
            return SharedSource(ObservableEmpty.INSTANCE as io.reactivex.rxjava3.core.Observable<BranchLookup<Lesson>>, MigrationEngine.defaultHelper)
        } else {
            // Both subscription and delivery use the background concurrent scheduler, and an empty
            // lookup is the default value of the resulting source.
            return SharedStreamFactory.fromObservableWithDefault(
                presenter.useCase
                    .register(unitInfo.unitId, unitInfo.courseId, true)
                    .observeOn(viewModel.schedulers.backgroundConcurrent())
                    .subscribeOn(viewModel.schedulers.backgroundConcurrent()), BranchLookup(null))
        }
    }
}
