/*
 * Passes each completion flag unchanged to the owner's finishIfVisible.
 */
package app.quiz.submit

class TestCompletedHandler(
    private val owner: TestFragment
) : Function1<Boolean, Unit> {

    override fun invoke(completed: Boolean) {
        owner.finishIfVisible(completed)
    }
}
