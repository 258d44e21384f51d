/*
 * Mirrors each emitted refreshing flag onto the swipe-to-refresh indicator's spinning state.
 */
package app.course.rules

import kotlin.jvm.internal.Lambda

internal class RefreshingConsumer(private val owner: CourseCompletionRulesFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        owner.binding.swipeRefreshLayout.isRefreshing = p1
    }
}
