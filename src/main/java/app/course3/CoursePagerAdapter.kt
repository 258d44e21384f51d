/*
 * A ViewPager2 adapter with one page per lesson in the view model's state, read through a weak
 * reference, so a collected view model gives zero pages. Each page is a UnitContainerFragment
 * holding a SaveCourseStateAction for its position.
 */
package app.course3

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.course4.CourseItem
import app.lms.model.Lesson
import org.koin.core.component.KoinComponent
import java.lang.ref.WeakReference

class CoursePagerAdapter(fragment: Fragment, viewModel: SingleUnitViewModel) : FragmentStateAdapter(fragment), KoinComponent {
    var viewModelRef: WeakReference<SingleUnitViewModel>
    /**
     * Must be assigned before the first page is created, or createFragment throws.
     */
    lateinit var course: CourseItem

    init {
        viewModelRef = WeakReference(viewModel)
        stateRestorationPolicy = androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    fun getItem(position: Int): Lesson? {
        return viewModelRef.get()?.state?.lessons?.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return viewModelRef.get()?.state?.lessons?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        // A position with no lesson yields an empty plain Fragment.
        val unit: Lesson = getItem(position) ?: return Fragment()
        val fragment = UnitContainerFragment()
        fragment.stateSaver = SaveCourseStateAction(fragment, position, course, unit, viewModelRef.get())
        return fragment
    }
}
