package app.ilt

import kotlin.jvm.internal.Lambda
import app.common.BranchLookup
import app.migration.MigrationEngine
import hi.SharedSource
import hi.SharedStreamFactory
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

/**
 * Without unit info, this returns a fixed source and makes no register call. Otherwise it
 * registers the current unit, with an empty BranchLookup as the default value.
 */
class SessionRegisterMapper(val viewModel: SessionListPresenter) : Lambda<Any>(1), Function1<Unit, Any> {

    override fun invoke(p1: Unit): Any {
        val presenter = viewModel
        val unitInfo = presenter.state.unitInfo

        // unitInfo is read once from state, so a later state change does not affect this call.
        if (unitInfo == null) {
            return SharedSource(ObservableEmpty.INSTANCE, MigrationEngine.defaultHelper)
        } else {
            return SharedStreamFactory.fromObservableWithDefault(
                presenter.useCase
                    .register(unitInfo.unitId, unitInfo.courseId, true)
                    .observeOn(viewModel.schedulers.background())
                    .subscribeOn(viewModel.schedulers.background()), BranchLookup(null))
        }
    }
}
