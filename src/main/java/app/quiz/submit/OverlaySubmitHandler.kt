/*
 * Passes each submitting flag unchanged to the owner's setLoading.
 */
package app.quiz.submit

class OverlaySubmitHandler(
    private val owner: TestFragment
) : Function1<Boolean, Unit> {

    override fun invoke(submitting: Boolean) {
        owner.setLoading(submitting)
    }
}
