package app.login

import app.repository.LoginRepository
import io.reactivex.rxjava3.functions.Action

/**
 * Ends LoginRepository.loginFlow however it ends: the content sync goes back to the paused state
 * it had before the flow paused it.
 */
class OnTerminal(
    @Suppress("unused") private val snapshot: LoginRepository.SessionSnapshot,
    private val repository: LoginRepository,
    private val wasPaused: Boolean,
) : Action {
    override fun run() {
        repository.contentAndProgressSynchronizer.setMuted(wasPaused)
    }
}
