package app.content.sync

import io.reactivex.rxjava3.functions.Consumer

/**
 * The end of a courses refresh of [synchronizer] (forced or not, [force]): the
 * repository has stored the result already, so only [onDone] is called.
 */
class CoursesSuccessHandler(
    private val synchronizer: ContentSynchronizer,
    private val onDone: (() -> Unit)?,
    private val force: Boolean
) : Consumer<Any> {
    override fun accept(result: Any) {
        onDone?.invoke()
    }
}
