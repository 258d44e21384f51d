/*
 * Displays a profile screen inside an admin view: a toolbar titled with the user's name, four
 * progress statistics, a horizontal badge list and a list of user levels. onViewCreated sets up
 * the views, then subscribes to badgesRelay and levelsRelay, so lists pushed into them update
 * their sections. It builds a fetch stream from pull-to-refresh events plus one initial emission,
 * passes it with toolbar left-button events to viewModel.initObservers, and binds the returned
 * counter and errors to a ViewsHandler. showProfileStats fills the statistics from a Scorable, and
 * every subscription goes into the inherited disposables.
 */
package app.profile2

import adminview.AdminBaseFragment
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnolor.android.application.R
import ui.binding.ProfileBinding as FragmentProfileBinding
import com.ixnolor.android.core.application.legacy.util.view.RoundedProgressBar
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import app.config.AppConfig
import app.course4.ProgressState
import app.course4.Scorable
import app.dependency.AppUtils
import app.html.ViewsHandler
import app.mapping.ModelMapper
import app.profile.completedCount
import app.profile.inProgressCount
import app.profile.notPassedCount
import app.profile.notStartedCount
import app.recorder.EmptyOrErrorView
import app.relay.LatestValueRelay
import app.settings.SettingsRepository
import hi.SharedSource
import io.reactivex.rxjava3.kotlin.addTo
import app.stream.asSharedStream
import app.userevents.UserEvent2
import app.userevents.UserEventsAdapter
import badges.BadgeAdapter
import badges.BadgeItemViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : AdminBaseFragment(R.layout.fragment_profile) {

    val binding by FragmentViewBindingDelegate(this, FragmentProfileBinding::bind)
    val viewModel: CatalogViewModelImpl by viewModel()
    private val profileRepository: AppConfig by inject()
    private val settingsRepository: SettingsRepository by inject()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewsHandler: ViewsHandler
    private var pendingRefresh = false
    var profile: Scorable? = null

    /**
     * Each row is shown only when its count is non-null, and a missing percentage or count is
     * drawn as 0. The one viewModel.showTotals flag decides for all four rows whether counts or
     * percentages appear.
     */
    fun showProfileStats(score: Scorable, animate: Boolean) {

        // Do not show percentage for missing data
        binding.containerProfileStatsCompleted.isVisible = score.completedCount != null
        binding.containerProfileStatsInProgress.isVisible = score.inProgressCount != null
        binding.containerProfileStatsNotStarted.isVisible = score.notStartedCount != null
        binding.containerProfileStatsNotPassed.isVisible = score.notPassedCount != null

        // For example, a 40 percent completed share with 12 completed items shows 12 when
        // showTotals is true and 40% otherwise; the bar gets 40 either way.
        updateStatsProgress(
            binding.profileStatsCompletedPercent,
            binding.profileStatsCompletedProgressBar,
            ModelMapper.getStatusPercentages(score)[ProgressState.COMPLETED] ?: 0,
            score.completedCount ?: 0,
            viewModel.showTotals,
            animate
        )
        updateStatsProgress(
            binding.profileStatsInProgressPercent,
            binding.profileStatsInProgressProgressBar,
            ModelMapper.getStatusPercentages(score)[ProgressState.IN_PROGRESS] ?: 0,
            score.inProgressCount ?: 0,
            viewModel.showTotals,
            animate
        )
        updateStatsProgress(
            binding.profileStatsNotStartedPercent,
            binding.profileStatsNotStartedProgressBar,
            ModelMapper.getStatusPercentages(score)[ProgressState.NOT_STARTED] ?: 0,
            score.notStartedCount ?: 0,
            viewModel.showTotals,
            animate
        )
        // The not-passed row reads the FAILED entry of the percentage map.
        updateStatsProgress(
            binding.profileStatsNotPassedPercent,
            binding.profileStatsNotPassedProgressBar,
            ModelMapper.getStatusPercentages(score)[ProgressState.FAILED] ?: 0,
            score.notPassedCount ?: 0,
            viewModel.showTotals,
            animate
        )
    }

    /**
     * The bar always receives the percentage, while the text shows either the raw count or the
     * percentage with a % suffix.
     */
    private fun updateStatsProgress(
        view: TextView,
        bar: RoundedProgressBar,
        value: Int,
        total: Int,
        showTotal: Boolean,
        animate: Boolean,
    ) {
        bar.updateProgress(
            value,
            animate
        )

        if (showTotal) {
            view.text = total.toString()
        } else {
            view.text = String.format("%s%s", value.toString(), "%")
        }
    }

    private fun setAchievementsBadgesVisible(visible: Boolean) {
        binding.containerAchievementsBadges.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setAchievementsLevelVisible(visible: Boolean) {
        binding.containerAchievementsLevel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setPointsVisible(visible: Boolean) {
        binding.profilePointsImage.visibility = if (visible) View.VISIBLE else View.GONE
        binding.profilePointsNumber.visibility = if (visible) View.VISIBLE else View.GONE
        binding.profilePointsTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setBadgesRecyclerVisible(visible: Boolean) {
        binding.badgesRecyclerViewGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the section group together with its level, badge container, points and badge list
     * group, so an empty levels list hides all achievements content at once.
     */
    private fun setAchievementsVisible(visible: Boolean) {
        binding.achievementsSectionGroup.visibility = if (visible) View.VISIBLE else View.GONE

        setAchievementsLevelVisible(visible)
        setAchievementsBadgesVisible(visible)
        setPointsVisible(visible)
        setBadgesRecyclerVisible(visible)
    }

    /**
     * Badges
     */
    var badgesRelay = LatestValueRelay.create<List<BadgeItemViewModel>>()
    /**
     * Filled only by the badgesRelay subscription in onViewCreated.
     */
    private val badgesAdapter = BadgeAdapter(this)

    /**
     * User Levels
     */
    private val levelsAdapter = UserEventsAdapter(this)
    /**
     * Lists pushed here drive the achievements section through the subscription in onViewCreated.
     */
    var levelsRelay = LatestValueRelay.create<List<UserEvent2>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.also {
            // Falls back to the nav_profile string when there is no user or the user has no
            // display name.
            it.title = when (viewModel.user) {
                null -> getString(R.string.nav_profile)
                else -> viewModel.user?.displayName ?: getString(R.string.nav_profile)
            }
            it.setLeftButtonDrawable(
                ContextCompat.getDrawable(it.context, R.drawable.ic_toolbar_back)
            )
            it.setLeftButtonTint(
                ContextCompat.getColor(it.context, R.color.admin_view_back_button_color)
            )
            it.setTitleColor(
                ContextCompat.getColor(it.context, R.color.admin_view_title_color)
            )
            it.setBackgroundColor(
                ContextCompat.getColor(it.context, R.color.admin_bar_color)
            )
        }

        // The badge list group stays hidden until a non-empty levels list makes the achievements
        // visible.
        binding.settingsGroup.visibility = View.GONE
        binding.badgesRecyclerViewGroup.visibility = View.GONE

        binding.containerEvents.visibility = when (viewModel.user) {
            null -> View.GONE
            else -> View.VISIBLE
        }

        // The error view is attached to the root view; onRetry is set and bind is called at the
        // end of this method.
        viewsHandler = ViewsHandler(
            emptyView = EmptyOrErrorView.create(
                parent = binding.root,
                errorImageId = R.drawable.ic_error_general,
                title = getString(R.string.domain_user_network_error)
            ),
            refreshLayout = binding.profileRefreshLayout,
            retryText = getString(R.string.tap_to_retry),
            disposables = disposables
        )

        binding.recyclerViewBadges.layoutManager =
            LinearLayoutManager(
                binding.recyclerViewBadges.context,
                RecyclerView.HORIZONTAL,
                false
            )
        binding.recyclerViewBadges.setHasFixedSize(true)
        binding.recyclerViewBadges.adapter = badgesAdapter

        binding.containerEvents.visibility = View.VISIBLE

        // recycler view for user profile level.
        binding.recyclerViewEvents.layoutManager =
            object : LinearLayoutManager(
                binding.recyclerViewEvents.context,
            ) {
                // Vertical scrolling is turned off for this list.
                override fun canScrollVertically(): Boolean = false
            }
        binding.recyclerViewEvents.setHasFixedSize(true)
        binding.recyclerViewEvents.adapter = levelsAdapter

        // The target depends on which destination shows this fragment; from any other destination
        // error throws IllegalStateException.
        binding.courseProgressSection.setOnClickListener {
            findNavController().apply {
                when (currentDestination?.id) {
                    R.id.userLearningFragment -> navigate(R.id.courseProgressFragment)
                    R.id.learningFragment -> navigate(R.id.action_learningFragment_to_courseProgressFragment)
                    else -> error("")
                }
            }
        }

        //  Update recyclerview for badges
        badgesRelay.asSharedStream(emptyList()).subscribeNext {
            // A null or empty list hides every badge view, including the progress bar, and returns
            // before submitList, so the adapter keeps its previous items.
            if (it.isNullOrEmpty()) {
                binding.badgesLabelTextView.visibility = View.GONE
                binding.containerBadges.visibility = View.GONE
                binding.recyclerViewBadges.visibility = View.GONE
                binding.badgeProgressBar.visibility = View.GONE
                return@subscribeNext
            }
            badgesAdapter.submitList(it)
            binding.badgesLabelTextView.visibility = View.VISIBLE
            binding.containerBadges.visibility = View.VISIBLE
            binding.recyclerViewBadges.visibility = View.VISIBLE
            binding.badgeProgressBar.visibility = View.GONE
        }.addTo(disposables)

        //  Update recyclerview for user levels
        levelsRelay.asSharedStream(emptyList()).subscribeNext {
            // An empty list hides the whole achievements area; only a non-empty one is submitted.
            if (it.isNullOrEmpty()) {
                setAchievementsVisible(false)
                return@subscribeNext
            }
            levelsAdapter.submitList(it)
            setAchievementsVisible(true)
        }.addTo(disposables)

        // The single Unit starts a load when the view is created, and each pull-to-refresh starts
        // another; every emission first resets the badge views below.
        val fetch = SharedSource.FACTORY.merge(
            viewsHandler.refreshes(),
            SharedSource.FACTORY.just(Unit),
            null,
            null
        ).doOnNext {
            // Badge views are hidden and the progress bar shown before each load so a stale list
            // is not shown while the new one is fetched.
            binding.badgesLabelTextView.isVisible = false
            binding.containerBadges.isVisible = false
            binding.recyclerViewBadges.isVisible = false
            binding.badgeProgressBar.isVisible = true
        }

        // Events from the toolbar's left button, the one given the back drawable above.
        val bind = AppUtils.viewEvents(binding.toolbar.getLeftButton()).asSharedStream()

        // The returned object exposes switched, flatMapped and mapped streams plus counter and
        // errors; each subscription is added to disposables so it ends with them.
        viewModel.initObservers(fetch, bind)
            .also {
                // RecorderFragment handles switched values and also receives the initObservers
                // result itself.
                it.switched.subscribeNext(
                    RecorderFragment(
                        this,
                        it
                    )
                ).addTo(disposables)
                it.flatMapped.subscribeNext(
                    IltSessionViewHolder(this)
                ).addTo(disposables)
                // Subscribed without a handler so the stream's upstream work runs.
                it.mapped.subscribe().addTo(disposables)
            }
            .let { action ->
                viewsHandler.onRetry = RetryAction(this)
                // Fetch events pass through IltSessionFullClickHandler and errors through
                // ErrorToMessage; the raw errors stream is passed as well.
                viewsHandler.bind(
                    fetch.map(IltSessionFullClickHandler),
                    action.errors.map(ErrorToMessage),
                    action.counter,
                    action.errors
                )
            }
    }

    companion object
}
