package app.ilt

import kotlin.jvm.internal.Lambda
import optional.BranchLookup
import hi.SharedSource
import hi.SharedStreamFactory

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
            return SharedSource(jm.m_2.j, w4.c_2.c)
        } else {
            return SharedStreamFactory.fromObservableWithDefault(
                presenter.useCase
                    .register(unitInfo.unitId, unitInfo.courseId, true)
                    .s(viewModel.schedulers.background())
                    .B(viewModel.schedulers.background()), BranchLookup(null))
        }
    }
}
