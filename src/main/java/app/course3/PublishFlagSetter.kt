/*
 * Copies a received boolean into the view model state's published flag.
 */
package app.course3

class PublishFlagSetter(private val viewModel: SingleUnitViewModel) : (Boolean) -> Unit {
    override fun invoke(published: Boolean) {
        viewModel.state.published = published
    }
}
