/*
 * Adjusts the scroll offset only while the weakly held fragment still exists.
 */
package app.question2

import java.lang.ref.WeakReference

internal class WeakRefreshAction(
    private val presenterRef: WeakReference<FillTheGapsQuestionFragment>
) : Function0<Unit> {

    override fun invoke() = presenterRef.get()?.adjustScrollOffset() ?: Unit
}
