/*
 * Error handler that accepts any throwable and discards it silently.
 */
package app.quiz.submit

class ErrorDiscarder : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {}
}
