/*
 * Sets the fragment's password loading state on for any event.
 */
package app.test

class ShowLoadingHandler(
    val fragment: UnitTestBeginEndFragment
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        fragment.setPasswordLoading(true)
    }
}
