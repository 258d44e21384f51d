/*
 * Builds an unregister ActionInfo from a session item's session and unit ids.
 */
package app.ilt

import app.ilt.SessionListPresenter.ActionInfo
import app.lms.model.RegistrationAction

internal val unregisterRequestMapper = fun(
    item: SessionItemModel
) = ActionInfo(
    sessionId = item.sessionId,
    unitId = item.unitId,
    action = RegistrationAction.unregister
)
