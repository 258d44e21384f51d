/*
 * The state of a test: Idle, or Error carrying a SessionError. UnitSyncRepository.getUnitMetrics
 * emits it.
 */
package app.auth

import app.lms.model.SessionError

sealed class TestState {
    object Idle : TestState()
    data class Error(val error: SessionError) : TestState()
}
