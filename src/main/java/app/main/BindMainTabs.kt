package app.main

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.MiscUtils
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentMainTabsBinding
import com.ixnolor.android.application.databinding.NavBarViewHolder

/**
 * Binds the views of the main tabs layout into a
 * [FragmentMainTabsBinding].
 */
object BindMainTabs : (View) -> FragmentMainTabsBinding {

    /**
     * Looks up all required views below [p0].
     *
     * @param p0 The root view of the fragment.
     * @return The bound [FragmentMainTabsBinding].
     * @throws NullPointerException When any required view is missing from
     *  the layout.
     */
    override fun invoke(p0: View): FragmentMainTabsBinding {
        // Every required view is checked: a missing one throws NullPointerException naming its
        // resource, so layout changes fail at bind time. A view of the wrong type throws
        // ClassCastException instead.
        val dashboardContainer = MiscUtils.findViewByIdRecursive(p0, R.id.dashboard_container) as FrameLayout? ?: run {
            val missingId = p0.resources.getResourceName(R.id.dashboard_container)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // All later lookups search under this view, so it must be found first.
        val navBarLayout = MiscUtils.findViewByIdRecursive(p0, R.id.nav_bar_layout) ?: run {
            val missingId = p0.resources.getResourceName(R.id.nav_bar_layout)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // Nav bar children are searched under navBarLayout, not the root, so their IDs must lie
        // inside it.
        val commentsDivider = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.bottom_comment_divider)
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.bottom_comment_divider)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        val currentTabMarker = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.current_tab_marker)
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.current_tab_marker)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        val navCourses = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.nav_courses_frame_layout) as FrameLayout?
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.nav_courses_frame_layout)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        // selectTab does not use these fields; it tints each tab's first child, which must be a
        // TextView.
        val navCoursesTxt = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.nav_courses_text_view) as TextView?
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.nav_courses_text_view)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        val navDiscussions = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.nav_discussions_frame_layout) as FrameLayout?
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.nav_discussions_frame_layout)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val navDiscussionsTxt = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.nav_discussions_text_view) as TextView?
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.nav_discussions_text_view)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        // The nav bar root must be a ConstraintLayout or this cast throws; selectTab moves the
        // marker by editing its constraints.
        val navMain = navBarLayout as ConstraintLayout

        val navMessages = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.nav_messages_frame_layout) as FrameLayout?
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.nav_messages_frame_layout)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        // Looked up as a plain View; BadgeCountHandler casts it to AppCompatTextView, so the
        // layout must use that type.
        val navBadge = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.nav_messages_indicator)
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.nav_messages_indicator)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val navMessagesTxt = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.nav_messages_text_view) as TextView?
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.nav_messages_text_view)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        val navProfile = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.nav_profile_frame_layout) as FrameLayout?
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.nav_profile_frame_layout)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val navProfileTxt = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.nav_profile_text_view) as TextView?
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.nav_profile_text_view)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        val navSearch = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.nav_search_frame_layout) as FrameLayout?
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.nav_search_frame_layout)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val navSearchTxt = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.nav_search_text_view) as TextView?
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.nav_search_text_view)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        val navBarBackground = MiscUtils.findViewByIdRecursive(navBarLayout, R.id.navigation_view_background)
            ?: run {
                val missingId = navBarLayout.resources.getResourceName(R.id.navigation_view_background)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        // Argument order must follow the holder's constructor; the nav bar root is passed for two
        // of its slots.
        val navBar = NavBarViewHolder(
            navMain,
            commentsDivider,
            currentTabMarker,
            navCourses,
            navCoursesTxt,
            navDiscussions,
            navDiscussionsTxt,
            navMain,
            navMessages,
            navBadge,
            navMessagesTxt,
            navProfile,
            navProfileTxt,
            navSearch,
            navSearchTxt,
            navBarBackground
        )

        // The root view passed in must be a FrameLayout, or the cast throws.
        return FragmentMainTabsBinding(
            p0 as FrameLayout,
            dashboardContainer,
            navBar
        )
    }
}
