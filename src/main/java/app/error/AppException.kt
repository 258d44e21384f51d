package app.error

/**
 * Extends Throwable rather than Exception, so catch (e: Exception) won't catch it.
 */
class AppException(message: String) : Throwable(message)
