/*
 * Completion callback that does nothing when it is invoked.
 */
package app.quiz.submit

class NoOpCompletion : Function0<Unit> {
    override fun invoke()
    {
    }
}
