package app.functions

import androidx.fragment.app.Fragment
import app.courses.CourseListFragment
import app.discussion2.DiscussionListFragment
import app.main.MainTabsFragment
import app.message.folder.MessageListFragment
import app.profile.ProfileFragment
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import unifiedsearch.UnifiedSearchFragment

/**
 * On each screen change while the tabs screen is resumed, shows the bottom bar for the tab screens
 * and hides it for the others; a reference already cleared changes nothing.
 */
class FragmentEventConsumer(private val fragment: MainTabsFragment, val mode: Int) : Consumer<WeakReference<Fragment>> {
    override fun accept(reference: WeakReference<Fragment>) {
        val current = reference.get() ?: return
        val isTabScreen = current is CourseListFragment ||
                current is UnifiedSearchFragment ||
                current is MessageListFragment ||
                current is DiscussionListFragment ||
                current is ProfileFragment
        fragment.updateNavBarVisibility(bottomNavVisible = isTabScreen, force = false)
    }
}
