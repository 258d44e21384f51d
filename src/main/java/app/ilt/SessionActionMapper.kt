/*
 * Turns any session into a register request that carries its session and unit ids as they are,
 * nulls included.
 */
package app.ilt

import app.lms.model.RegistrationAction

object SessionActionMapper: (SessionItemModel) -> SessionListPresenter.ActionInfo {

    override fun invoke(p1: SessionItemModel): SessionListPresenter.ActionInfo {
        return SessionListPresenter.ActionInfo(p1.sessionId, p1.unitId, RegistrationAction.register)
    }
}
