/*
 * Forwards a nested scrollable to the fragment's onNestedFragmentScrollToProperPosition as a
 * function value.
 */
package app.coursedetails

internal class NestedScrollToPositionRef(private val f: CourseDetailsFragment) : Function1<NestedScrollable, Unit> {
    override fun invoke(s: NestedScrollable) = f.onNestedFragmentScrollToProperPosition(s)
}
