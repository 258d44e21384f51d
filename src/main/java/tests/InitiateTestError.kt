package tests

/**
 * Why a test could not be started: the password was wrong, or the request failed.
 */
sealed class InitiateTestError {
    data class Failure(val throwable: Throwable) : InitiateTestError()

    object WrongPassword : InitiateTestError()
}
