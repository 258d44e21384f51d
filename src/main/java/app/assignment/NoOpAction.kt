package app.assignment

// Action that does nothing.
object NoOpAction : () -> Unit {

    /**
     * Returns Unit without side effects, for any place needing a () -> Unit.
     */
    override fun invoke(): kotlin.Unit {
        return Unit
    }
}
