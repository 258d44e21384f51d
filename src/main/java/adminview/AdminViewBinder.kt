/*
 * Turns the admin layout's root view into a FragmentAdminViewBinding by looking up fifteen child
 * views by id in a fixed order. The local id always holds the id of the lookup in progress. When a
 * lookup returns null, the labeled block exits and the code after it names that id in the thrown
 * exception. Only when every lookup succeeds is the binding built, with the root cast to
 * FrameLayout.
 */
package adminview

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentAdminViewBinding
import com.ixnolor.android.core.application.ui.administrator.domain_statistics.StatisticsRowView
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop
import androidx.viewbinding.ViewBindings

/**
 * Implements Function1 so it can serve as the View-to-binding function that AdminViewFragment
 * hands to FragmentViewBindingDelegate.
 */
object AdminViewBinder : Function1<@ParameterName(name = "view") View, FragmentAdminViewBinding> {
    override fun invoke(it: View): FragmentAdminViewBinding {
        // holds the id of the view that is looked up last, so a missing one can be reported
        var id = R.id.button_background_divider
        // Each lookup ends in return@missingId on null, which leaves this block early. Reaching
        // the code after run therefore always means some required view was not found.
        run missingId@{
            val buttonBackgroundDivider = ViewBindings.findChildViewById<View>(it, id) ?: return@missingId
            id = R.id.statistics_container
            val statisticsContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(it, id) ?: return@missingId
            id = R.id.statistics_system_overview_first
            val statisticsSystemOverviewFirst =
                ViewBindings.findChildViewById<StatisticsRowView>(it, id) ?: return@missingId
            id = R.id.statistics_system_overview_second
            val statisticsSystemOverviewSecond =
                ViewBindings.findChildViewById<StatisticsRowView>(it, id) ?: return@missingId
            id = R.id.statistics_today
            val statisticsToday = ViewBindings.findChildViewById<StatisticsRowView>(it, id) ?: return@missingId
            id = R.id.statistics_week
            val statisticsWeek = ViewBindings.findChildViewById<StatisticsRowView>(it, id) ?: return@missingId
            id = R.id.stats_scroll_view
            val statsScrollView = ViewBindings.findChildViewById<ScrollView>(it, id) ?: return@missingId
            id = R.id.swipe_refresh_layout
            val swipeRefreshLayout =
                ViewBindings.findChildViewById<SwipeRefreshLayout>(it, id) ?: return@missingId
            id = R.id.text_system_overview
            val textSystemOverview = ViewBindings.findChildViewById<TextView>(it, id) ?: return@missingId
            id = R.id.text_today
            val textToday = ViewBindings.findChildViewById<TextView>(it, id) ?: return@missingId
            id = R.id.text_week
            val textWeek = ViewBindings.findChildViewById<TextView>(it, id) ?: return@missingId
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<ToolbarTop>(it, id) ?: return@missingId
            id = R.id.top_divider
            val topDivider = ViewBindings.findChildViewById<View>(it, id) ?: return@missingId
            id = R.id.view_users_button
            val viewUsersButton = ViewBindings.findChildViewById<Button>(it, id) ?: return@missingId
            id = R.id.view_users_button_container
            val viewUsersButtonContainer =
                ViewBindings.findChildViewById<FrameLayout>(it, id) ?: return@missingId

            // The root must be a FrameLayout. Any other root type fails this cast with
            // ClassCastException instead of the missing-view error.
            return FragmentAdminViewBinding(
                it as FrameLayout, buttonBackgroundDivider, statisticsContainer,
                statisticsSystemOverviewFirst, statisticsSystemOverviewSecond, statisticsToday, statisticsWeek,
                statsScrollView, swipeRefreshLayout, textSystemOverview, textToday, textWeek, toolbar,
                topDivider, viewUsersButton, viewUsersButtonContainer
            )
        }
        // Example: if statistics_week is absent, id was last set to R.id.statistics_week, and
        // getResourceName returns its package:type/name form for the message.
        val resourceName = it.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
