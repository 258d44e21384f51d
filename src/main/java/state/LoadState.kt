package state

/**
 * The state of a load: not started, running, done with or without content, or failed.
 */
sealed class LoadState {
    object Idle : LoadState()

    class Loading : LoadState()

    class Loaded : LoadState()

    object Empty : LoadState()

    class Failed(val error: LoadError) : LoadState()
}
