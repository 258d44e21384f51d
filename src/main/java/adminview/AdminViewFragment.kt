/*
 * Shows domain statistics and, for administrators, a button that opens the domain users screen.
 * onViewCreated wires the streams. A first Unit, merged with retry requests, switchMaps into a
 * fresh merged profile-and-stats fetch that starts with an empty ProfileAndStats. Each result
 * fills the statistics rows, fades the users button in or out, and feeds a count to ViewsHandler,
 * which manages empty and error views. initialLoad is read once and cleared in the view model, so
 * only the first view creation animates.
 */
package adminview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.course.AppHelper
import app.dependency.AppUtils
import app.html.ViewsHandler
import app.recorder.EmptyOrErrorView
import app.screens.AdminViewScreenFactory
import app.screens.Screen
import com.ixnolor.android.application.R
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import app.router.ScreenCommand
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import statistics.StatisticsData
import hi.CounterSubject
import hi.ErrorRelay
import hi.SharedSource
import hi.SharedStreamFactory
import tracking.ErrorTracking
import ui.bindings.ButtonBindingUtils
import app.util3.MiscUtils as Extensions

class AdminViewFragment : AdminBaseFragment(R.layout.fragment_admin_view) {

    /**
     * Reads through binding on every access rather than caching the container.
     */
    val statisticsContainer: ViewGroup
        get() = binding.statisticsContainer
    val viewModel = AppHelper.createLazy(1, ProfileViewModelProvider(this))
    /**
     * onStateChanged shows statisticsContainer only when there is no error and either no earlier
     * error or the handler is inactive. hasError turns true on any error and stays true while
     * counts are 0. For example, an error followed by a count of 0 keeps it set, and a later count
     * of 3 clears it.
     */
    var hasError = false

    lateinit var viewsHandler: ViewsHandler

    val binding by FragmentViewBindingDelegate(this, AdminViewBinder)
    /**
     * Shows or hides the users button container and moves the swipe refresh layout clear of it.
     * Visibility becomes VISIBLE at the start of a fade-in and GONE only at the end of a fade-out,
     * so the fade stays visible.
     */
    fun applyLoadingAnimation(hasButton: Boolean, withAnimation: Boolean) {
        val duration =
            if (withAnimation) resources.getInteger(R.integer.profile_admin_animation_duration).toLong() else 0L

        val buttonContainer = binding.viewUsersButtonContainer
        val alpha = if (hasButton) 1f else 0f
        buttonContainer.animate().setDuration(duration).alpha(alpha).withStartAction {
            if (hasButton) {
                buttonContainer.visibility = View.VISIBLE
            }
        }.withEndAction {
            if (!hasButton) {
                buttonContainer.visibility = View.GONE
            }
        }


        val swipeRefreshContainer = binding.swipeRefreshLayout
        // With the button shown, the container height dimension becomes both translationY and the
        // bottom margin, truncated to Int for the margin; hidden gives 0 for both.
        val bottomMargin =
            if (hasButton) resources.getDimension(R.dimen.admin_view_users_button_container_height) else 0F
        swipeRefreshContainer.animate().translationY(bottomMargin).setDuration(0)
        swipeRefreshContainer.layoutParams =
            (swipeRefreshContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.bottomMargin = bottomMargin.toInt()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val statsScrollView = binding.statsScrollView
        applyPadding(statsScrollView, null)
        // The button stays hidden without animation until a profile reports an administrator.
        applyLoadingAnimation(false, false)

        // Hidden until a result with stats arrives in the profileResults subscriber.
        statisticsContainer.visibility = View.GONE

        val emptyView = EmptyOrErrorView.FACTORY.create(
            binding.root,
            R.drawable.ic_info_no_results,
            message = getString(R.string.domain_statistics_unavailable)
        )
        val errorView = EmptyOrErrorView.FACTORY.create(
            binding.root,
            R.drawable.ic_error_general,
            message = getString(R.string.domain_statistics_network_error)
        )

        viewsHandler = ViewsHandler(
            emptyView, errorView, binding.swipeRefreshLayout,
            getString(R.string.tap_to_retry), disposables
        )

        val viewModel1 = viewModel.value
        val initialLoad = viewModel1.initialLoad
        // Cleared right after reading; the view model outlives view recreation, so later views
        // bind and animate without the first-load effect.
        viewModel1.initialLoad = false


        // This single Unit triggers the first fetch when the stream is subscribed.
        val viewRefreshes =
            SharedSource.just(
                Unit
            )


        // Every retry request from viewsHandler adds another trigger; each one restarts the fetch
        // below.
        val vr = SharedSource.merge<Unit>(
            SharedStreamFactory.fromObservable(viewsHandler.retryRequests()),
            viewRefreshes,
            null,
            null
        )
        val buttonClicks =
            ButtonBindingUtils.createBinding(binding.viewUsersButton, "binding.viewUsersButton", binding.viewUsersButton)
        val toolbarClicks =
            SharedStreamFactory.fromObservable(AppUtils.viewEvents(binding.toolbar.leftButton))
        val viewModel2 = viewModel.value
        val profileRequests = vr
        val showUsersClicks = buttonClicks
        val backClicks = toolbarClicks
        val logoutDoneRelay = CounterSubject()
        val errorRelay =
            ErrorRelay()
        // Profile and stats come from separate use case calls, each mapped into results of the
        // ProfileAndStats type shown below. Stats are also wrapped with logoutDoneRelay, whose
        // stream later becomes the status passed to viewsHandler.
        val profileSource = ObservableMap(viewModel2.useCase.fetchProfile(true), ProfileMapper)
        val statsSource = Extensions.withIndicator(
            ObservableMap(viewModel2.useCase.getDomainInfo(), StatsMapper),
            logoutDoneRelay
        )
        // switchMap drops an in-flight fetch when a new trigger arrives. Each fetch first emits
        // ProfileAndStats(null, null), then the merged results, with errors routed to errorRelay.
        val profileResults = profileRequests.switchMap {
            SharedStreamFactory.fromObservableStartingWith(
                ErrorTracking.withErrorTracking(AssignmentObservable.merge(profileSource, statsSource), errorRelay),
                AdminViewModel.ProfileAndStats(null, null)
            )
        }

        // Navigation to DOMAIN_USERS runs for every combined emission, whatever Boolean
        // ProfileFlagSelector returns; BooleanIgnorer then turns it into Unit.
        val adminProfileStays = showUsersClicks.combineWith(profileResults,
            ProfileFlagSelector
        ).doOnNext {
            viewModel2.router.navigate(
                ScreenCommand(
                    Screen.DOMAIN_USERS,
                    AdminViewScreenFactory
                )
            )
        }.map(BooleanIgnorer)
        // router.back() runs inside map, so it only fires once backTaps is subscribed below.
        val backTaps = backClicks.map { viewModel2.router.back() }
        val status = SharedStreamFactory.fromObservable(logoutDoneRelay)
        val error = errorRelay.errorStream()

        disposables.add(profileResults.subscribeNext { profileAndStats ->

            val systemOverview = profileAndStats.stats?.overviewCounts()
            if (systemOverview == null || profileAndStats.stats == null) return@subscribeNext // no stats, don't show them
            val weekStats = profileAndStats.stats!!.weekEntries()
            val todayStats = profileAndStats.stats!!.todayEntries()

            statisticsContainer.visibility = View.VISIBLE
            // The overview needs at least six entries: 0–2 fill the first row and 3–5 the second.
            // With 5 entries both rows get empty lists; with 8, entries 6 and 7 are dropped.
            val (sysOverviewFirst, sysOverviewSecond) =
                if (systemOverview.size >= 6) systemOverview.subList(
                    0, 3
                ) to systemOverview.subList(3, 6)
                else Pair(emptyList(), emptyList())

            // Week and today rows take the first three entries, or nothing when fewer than three
            // exist.
            val weekFinal = if (weekStats.size >= 3) weekStats.subList(0, 3) else emptyList()
            val todayFinal = if (todayStats.size >= 3) todayStats.subList(0, 3) else emptyList()

            binding.statisticsSystemOverviewFirst.bind(
                StatisticsData(
                    sysOverviewFirst
                ), initialLoad
            )
            binding.statisticsSystemOverviewSecond.bind(
                StatisticsData(
                    sysOverviewSecond
                ), initialLoad
            )

            binding.statisticsWeek.bind(
                StatisticsData(weekFinal),
                initialLoad
            )
            binding.statisticsToday.bind(
                StatisticsData(todayFinal),
                initialLoad
            )
            // Today is the last row, so it draws no bottom divider.
            binding.statisticsToday.withBottomDivider = false

        })


        // Subscribing is what makes button clicks navigate.
        disposables.add(adminProfileStays.subscribe())

        // Destructuring takes the profile component; results without a profile are skipped. A
        // later result with a profile can still show or hide the button.
        disposables.add(profileResults.doOnNext { (profile) ->
            profile?.let {
                val isAdmin = it.details()?.isAdministrator() ?: false
                applyLoadingAnimation(isAdmin, initialLoad)
            }
        }.subscribe())


        // ProfileLoadedFilter drops results that have a profile but no stats; StatsCountMapper
        // turns the rest into a total count. For example, the initial (null, null) passes and maps
        // to 0. startWithItem(1) seeds the stream with 1 before any result.
        val viewOverallHasData = profileResults.filter(ProfileLoadedFilter)
            .map(StatsCountMapper).startWithItem(1)

        // configure the view handler so it properly shows / hides the statistics container
        viewsHandler.onStateChanged = { _, count, isActive, error ->

            statisticsContainer.visibility =
                if (error == null && (!hasError || !isActive))
                    View.VISIBLE
                else View.GONE

            hasError = error != null || (hasError && count == 0)
        }


        // The visibility stream is a constant Visibility(true, true); counts, logout status and
        // errors come from the streams built above.
        viewsHandler.bind(
            SharedSource.just(ViewsHandler.Visibility(true, true)),
            viewOverallHasData, status, error
        )

        disposables.add(backTaps.subscribeNext {
            // Leaving through the toolbar switches the status bar to primary_dark before the
            // previous screen shows.
            setStatusBarLight(true)
        })

    }
}
