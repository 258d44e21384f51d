package app.tracking

/**
 * The tracked status of a running job: its [State] is [State.Active] while the job runs.
 */
class StatusTracker {
    sealed class State {
        object Active : State()
    }
}
