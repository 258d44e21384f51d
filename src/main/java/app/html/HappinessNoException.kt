/*
 * A Throwable recording a "no" answer, with the happiness value kept only in its message.
 */
package app.html

class HappinessNoException(happiness: Float): Throwable("Answered no with happiness $happiness")
