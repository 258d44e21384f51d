package app.quiz.submit

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.units.FragmentFactory
import app.quiz.submit.QuizSubmitViewModel as TestViewModel
import app.lms.model.Unit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UnitPagerAdapter(
    fragment: Fragment,
    private val testViewModel: TestViewModel
) : FragmentStateAdapter(fragment), KoinComponent {

    private val fragmentFactory: FragmentFactory by inject()

    val units: MutableList<Unit> = mutableListOf()

    /**
     * This is read only when a page fragment is created, so existing pages keep the old value.
     */
    var showNavigation = false

    init {
        // Saved page state is restored only after units are present, so it is not lost on an empty
        // list.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemCount(): Int {
        return units.size
    }

    override fun createFragment(position: Int): Fragment {
        // A position outside the list yields an empty fragment instead of throwing.
        val unit = units.getOrNull(position) ?: return Fragment()
        // With 3 units, position 2 is the last page.
        return fragmentFactory.create(
            unit = unit,
            shouldShowNavigation = showNavigation,
            isLastPage = units.size == (position + 1),
            responses = testViewModel.responsesByPosition[position],
        ) as Fragment
    }

    /**
     * Where a unit page stands in the pager, as the Int codes the container compares: not shown
     * yet, shown, created ahead of being shown (or suspended), destroyed. 0 means no page.
     */
    object State {
        const val NONE = 1
        const val DISPLAY = 2
        const val PRELOAD = 3
        const val DESTROY = 4
    }
}
