package app.quiz.submit

/**
 * This callback forwards each test error to the owning fragment for handling.
 */
class TestErrorHandler(
    private val owner: TestFragment
) : Function1<TestViewModel.TestError, Unit> {

    override fun invoke(error: TestViewModel.TestError) {
        owner.handleTestError(error)
    }
}
