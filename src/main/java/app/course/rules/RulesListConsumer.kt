/*
 * Replaces the adapter's items with the freshly built rules list and redraws everything, then also
 * re-binds the row at position 1.
 */
package app.course.rules

import app.course2.CourseSection
import kotlin.jvm.internal.Lambda

internal class RulesListConsumer(private val owner: CourseCompletionRulesFragment) : Lambda<Unit>(1), Function1<List<CourseSection>, Unit> {
    override fun invoke(p1: List<CourseSection>) {
        owner.adapter.run {
            items = p1
            notifyDataSetChanged()
            notifyItemChanged(1)
        }
    }
}
