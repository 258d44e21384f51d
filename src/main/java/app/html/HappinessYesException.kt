/*
 * A Throwable recording a "yes" answer, with the happiness value kept only in its message.
 */
package app.html

class HappinessYesException(happiness: Float): Throwable("Answered yes with happiness $happiness")
