package state

/**
 * Why a load failed. Connectivity failures (NoNetwork, TimedOut, Unavailable) can be retried.
 */
sealed class LoadError {
    class Unexpected(val throwable: Throwable) : LoadError()

    class Rejected : LoadError()

    object Cancelled : LoadError()

    object NoNetwork : LoadError()

    object TimedOut : LoadError()

    object Unavailable : LoadError()
}
