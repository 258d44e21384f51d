package app.callbacks

import app.repository.LoginRepository
import io.reactivex.rxjava3.functions.Action

/**
 * Runs when LoginRepository.loginFlow completes: the content sync goes back to the paused state it
 * had before the flow.
 */
class RestoreSyncAction(private val wasPaused: Boolean, private val repository: LoginRepository) : Action {
    override fun run() {
        repository.contentAndProgressSynchronizer.setMuted(wasPaused)
    }
}
