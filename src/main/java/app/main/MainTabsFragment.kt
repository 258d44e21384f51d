package app.main

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import ui.bindings.BaseFragment
import app.util3.runOnMainThread
import app.courses.CourseListFragment
import app.discussion2.DiscussionListFragment
import app.functions.FragmentEventConsumer
import app.functions.PermissionsMapper
import app.message.folder.MessageListFragment
import app.profile.ProfileFragment
import app.stream.Stream
import app.stream.toStream
import app.stream.toStreamFrom
import app.config.AppConfig
import app.ui.common.Dismissible.DialogBuilder
import app.ui.common.Dismissible
import app.util3.MiscUtils
import app.view.ViewsHandler
import com.jakewharton.rxbinding4.view.clicks
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentMainTabsBinding
import com.ixnolor.android.core.platform.util.EventBus
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.jvm.internal.Ref
import unifiedsearch.UnifiedSearchFragment
import app.main.TabSelectionHandler as TabIndexRecorder
import app.main.DeepLinkRefreshLambda as DeepLinkHandler
import app.main.ClearSwitchUserDetails as NoticeRecorder
import app.main.SwitchAccountNotifier as NoticeHandler
import app.main.ClearChildFragments as OfflineDataClearer

/**
 * Fragment that hosts the main tabs of the application together with
 * their bottom navigation bar: tab selection, bar visibility,
 * permission-based tab visibility and the messages badge.
 */
class MainTabsFragment : BaseFragment(R.layout.fragment_main_tabs) {

    /** `true` while the bottom navigation bar is shown. */
    var bottomNavShown: Boolean = false

    /** Index of the currently selected bottom-navigation tab. */
    var selectedTab: Int = 0

    /** Ordered list of weak references to the five bottom-nav tab views. */
    lateinit var navigationTabs: List<WeakReference<ViewGroup>>

    /** Tracks whether the bottom navigation bar is currently visible. */
    var isBottomNavVisible: Boolean = false

    /** Event bus registration token used to unregister in [onStop]. */
    var sessionListenerId: UUID? = null

    /** Lazily resolved view-model holding tab state (selected tab, visibility). */
    val viewModel: MainTabsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveTabsViewModel(this, null, null))

    /** View-binding delegate for the fragment's layout. */
    val binding: FragmentMainTabsBinding by FragmentViewBindingDelegate(this, BindMainTabs)

    /**
     * Resolved from Koin on first access and reused afterwards; the synchronized lazy runs the
     * resolver at most once.
     */
    val trackerService: AppConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveTrackerService(this, null, null))

    /** Event bus used to receive cross-cutting events (e.g. offline data clear). */
    val eventBus: EventBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveEventBus(this, null, null))

    val sessionHelper: Dismissible by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveSessionHelper(this, null, null))

    /** Snackbar presenter for transient messages. */
    val snackbarPresenter: DialogBuilder by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveSnackbarPresenter(this, null, null))

    /**
     * One lasting instance is needed because onResume adds and onPause removes this same listener,
     * and removal only matches the object that was added.
     */
    val layoutChangeListener: View.OnLayoutChangeListener by lazy {
        ViewsHandler(this, 2)
    }

    /**
     * Subject used to request a deep-link refresh each time the
     * fragment resumes.
     */
    val notifyDeepLinkerSubject: PublishSubject<Unit> = PublishSubject.create()

    /** Subscription made in onResume and disposed in onPause. */
    private var resumeSubscription: Disposable? = null

    /**
     * Sets up the bottom navigation: tracks the shown sub-fragment,
     * resolves the tab views, applies the initial visibility mode and
     * subscribes to tab selection, permissions, badge count and
     * deep-link streams.
     *
     * @param view The view returned by [onCreateView].
     * @param savedInstanceState Previously saved instance state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs for every change of the shown sub-fragment; a reference already cleared is skipped
        // and leaves the tabs and bar as they are.
        fragmentNavigator().currentFragment().toStream().subscribe { reference: WeakReference<Fragment> ->
            val fragment = reference.get()

            if (fragment != null) {
                val isCourseList = fragment is CourseListFragment

                // when sub-fragment is a relevant one to appear at the
                // bottom nav bar, then show it, else hide it
                val shouldShowBottomNav = isCourseList ||
                        fragment is UnifiedSearchFragment ||
                        fragment is MessageListFragment ||
                        fragment is DiscussionListFragment ||
                        fragment is ProfileFragment

                // The course list always selects tab 0: a different previous tab is untinted
                // first, then 0 is stored in both the field and the view-model state.
                if (isCourseList) {
                    val previousTab = selectedTab

                    if (previousTab != 0) {
                        selectTab(previousTab, false)
                    }

                    selectedTab = 0

                    selectTab(0, true)

                    viewModel.state.selectedTab = 0
                }

                // Not forced, so nothing changes when the bar is already in the requested state.
                updateNavBarVisibility(
                    bottomNavVisible = shouldShowBottomNav,
                    force = false
                )
            }
        }.addTo(disposables)

        // List order is the tab index used everywhere: 0 courses, 1 search, 2 messages, 3
        // discussions, 4 profile. Index 0 must stay courses to match the course-list handling
        // above.
        navigationTabs = listOf<WeakReference<ViewGroup>>(
            WeakReference(binding.navBarLayout.navCourses),
            WeakReference(binding.navBarLayout.navSearch),
            WeakReference(binding.navBarLayout.navMessages),
            WeakReference(binding.navBarLayout.navDiscussions),
            WeakReference(binding.navBarLayout.navProfile)
        )

        for (i in navigationTabs.indices) {
            selectTab(i, false)
        }

        // Forced because the view is new: the stored visibility may already match, yet the
        // background and container margin still have to be applied.
        updateNavBarVisibility(
            bottomNavVisible = viewModel.state.visible,
            force = true
        )

        // each tab click emits the index of its tab
        val tabClickObservables = Observable.merge(
            navigationTabs.mapIndexed { index, reference ->
                reference.get()?.clicks()?.map(TabClickMapper(index))
            }
        )

        val startEvent = Stream.just(Unit)
        val tabClicks = tabClickObservables.toStreamFrom(0)
        val onDeepLinkerChanged = notifyDeepLinkerSubject.toStream()
        val tabsViewModel = viewModel

        // An initial event plus clicks and the view-model's initial tab; each index is recorded in
        // the view-model before SelectedTabResolver picks the tab to mark.
        val tabSelectedChanged = Stream.merge(
            startEvent,
            Stream.merge(
                tabClicks,
                Stream.just(-1).map(InitialTabMapper(tabsViewModel))
            ).onEach(TabIndexRecorder(tabsViewModel))
        ).flatMap(SelectedTabResolver(tabsViewModel))

        // One count loaded at start, then live updates from the message counter.
        val badgeCountChanged = Stream.merge(
            startEvent.flatMap(MessageCountLoader(tabsViewModel)),
            tabsViewModel.messageCounter.observeCount().toStreamFrom(0)
        )

        val latestPermissions = Stream.merge(
            tabsViewModel.permissionsSource.observe()
                .map(PermissionsMapper(tabsViewModel, 6))
                .toStreamFrom(tabsViewModel.permissionsStart),
            startEvent.flatMap(PermissionsLoader(tabsViewModel))
        )

        val deepLinkHandled = onDeepLinkerChanged.onEach(DeepLinkHandler(tabsViewModel))

        val noticeChanged = startEvent
            .flatMap(NoticeLoader(tabsViewModel))
            .map(NoticeMapper)
            .flatMap(NoticeFlattener)
            .onEach(NoticeRecorder(tabsViewModel))

        // Initial snapshot with both flags false; a first emission equal to it leaves the tab
        // visibility as the layout defines it.
        val lastPermissions = Ref.ObjectRef<MainTabsViewModel.Permissions>()
        lastPermissions.element = MainTabsViewModel.Permissions(false, false)

        tabSelectedChanged
            .subscribe(TabSelectedHandler(this))
            .addTo(disposables)

        latestPermissions
            .subscribe(PermissionsChangedHandler(lastPermissions, this))
            .addTo(disposables)

        // The badge updates only after both permissions and a count have arrived, and again
        // whenever either changes.
        Stream.combineLatest(latestPermissions, badgeCountChanged, BadgeCountHandler(this))
            .subscribe()
            .addTo(disposables)

        // Subscribed only so that DeepLinkHandler runs for each deep-link notification.
        deepLinkHandled
            .subscribe()
            .addTo(disposables)

        noticeChanged
            .subscribe(NoticeHandler(this))
            .addTo(disposables)

        context?.let { context ->
            val mainBackgroundColor = ContextCompat.getColor(context, R.color.theme_window_background)

            activity?.window?.setBackgroundDrawable(
                ColorDrawable(mainBackgroundColor)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        resumeSubscription = fragmentNavigator().currentFragment()
            .subscribe(FragmentEventConsumer(this, 5))

        // Added here and removed in onPause, so the listener is attached only while the fragment
        // is resumed.
        activity?.window?.decorView?.addOnLayoutChangeListener(layoutChangeListener)

        // Emitted on every resume so the deep-link handler runs again after returning to this
        // screen.
        notifyDeepLinkerSubject.onNext(Unit)
    }

    /**
     * Registering here is paired with unregistering in onStop; the callback moves to the main
     * thread before clearing offline data.
     */
    override fun onStart() {
        super.onStart()

        // register for offline data clear events
        sessionListenerId = eventBus.register("com.epignosishq.action.USER_SESSION.CLEAR_OFFLINE_DATA")
        { _ ->
            runOnMainThread(OfflineDataClearer(this))
        }
    }

    override fun onStop() {
        super.onStop()

        sessionListenerId?.let {
            eventBus.unregister(it)
        }
    }

    override fun onPause() {
        super.onPause()

        resumeSubscription?.dispose()
        resumeSubscription = null

        activity?.window?.decorView?.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Tints the bottom-nav tab at [index] and, when selected, moves the
     * current-tab marker below the tab.
     *
     * @param index Zero-based position of the tab.
     * @param isSelected `true` to mark the tab as the current one.
     */
    fun selectTab(index: Int, isSelected: Boolean) {
        // Does nothing when detached from a context or when the tab view has been collected.
        val context = context ?: return
        val vg = navigationTabs[index].get() ?: return

        val color = if (!isSelected) {
            ContextCompat.getColor(context, R.color.bottom_nav_bar_tint_unselected)
        }
        else {

            // change the position of the selected tab marker to be under the tab

            val constraintLayout: ConstraintLayout = binding.navBarLayout.navMain

            // The marker slides to the new tab over 300 ms instead of jumping.
            val transition = ChangeBounds()
            transition.duration = 300

            TransitionManager.beginDelayedTransition(constraintLayout, transition)

            // Cloned from the live layout so only the marker's start and end change; pinning both
            // to the tab's edges aligns the marker with that tab.
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)

            val childId = binding.navBarLayout.currentTabMarker.id
            val dstId = vg.id

            constraintSet.connect(childId, ConstraintSet.START, dstId, ConstraintSet.START, 0)
            constraintSet.connect(childId, ConstraintSet.END, dstId, ConstraintSet.END, 0)

            constraintSet.applyTo(constraintLayout)

            ContextCompat.getColor(context, R.color.bottom_nav_bar_tint_selected)
        }

        // The tab's first child must be a TextView or the cast throws; a tab with no children
        // keeps its tint.
        if (vg.childCount != 0) {
            val textView = vg.getChildAt(0) as TextView
            TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(color))
        }

        vg.isSelected = isSelected
    }

    /**
     * Shows or hides the bottom-nav bar on the main thread, updating
     * [bottomNavShown] and adjusting the container's bottom margin.
     * Errors are ignored.
     *
     * @param containerLayoutParams The mutable [FrameLayout.LayoutParams]
     *   of the container view used for content offset.
     * @param bottomNavVisible `true` to show the bottom nav, `false` to hide it.
     * @return [Unit], or `null` when applying the state failed.
     */
    fun applyBottomNavState(
            containerLayoutParams: FrameLayout.LayoutParams,
            bottomNavVisible: Boolean): Unit? {

        // The flag is set at once while the view change may run later on the main thread, so
        // bottomNavShown can lead the screen. Errors in that block are dropped.
        return try {
            if (bottomNavVisible) {
                runOnMainThread {
                    try {
                        binding.navBarLayout.navBarBackground.visibility = View.VISIBLE

                        // The bottom margin equals the button height so the content ends above the
                        // bar instead of under it.
                        containerLayoutParams.bottomMargin = resources.getDimensionPixelSize(
                            R.dimen.bottom_navigation_button_height)

                        binding.container.layoutParams = containerLayoutParams
                    } catch (e: Throwable) {
                    }
                }

                bottomNavShown = true
            }
            else {
                runOnMainThread {
                    try {
                        binding.navBarLayout.navBarBackground.visibility = View.GONE

                        containerLayoutParams.bottomMargin = 0

                        binding.container.layoutParams = containerLayoutParams
                    } catch (e: Throwable) {
                    }
                }

                bottomNavShown = false
            }
            Unit
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Updates the bottom-nav bar visibility if the requested state
     * differs from the current one or if [force] is `true`.
     *
     * @param bottomNavVisible New visibility state for the nav bar.
     * @param force When `true`, the update is applied even if the
     *   visibility appears unchanged (e.g. to reset margins).
     */
    fun updateNavBarVisibility(bottomNavVisible: Boolean, force: Boolean) {
        // Without FrameLayout params nothing is stored or applied.
        val containerLayoutParams = (binding.container.layoutParams as? FrameLayout.LayoutParams) ?: return

        if (viewModel.state.visible == bottomNavVisible && !force) {
            return
        }

        viewModel.state.visible = bottomNavVisible

        isBottomNavVisible = bottomNavVisible

        applyBottomNavState(containerLayoutParams, bottomNavVisible)
    }

    /**
     * Shows a snackbar with the given HTML message, using the compact
     * HTML mode when available.
     *
     * @param message HTML-formatted message text to display.
     */
    fun showHtmlSnackbar(message: String) {
        val presenter = this.snackbarPresenter
        val processedHtml = MiscUtils.toHtmlLineBreaks(message)
        // API 24 added the overload taking flags; older versions use the legacy call.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(processedHtml, Html.FROM_HTML_MODE_COMPACT, null, null)
        } else {
            Html.fromHtml(processedHtml, null, null)
        }
        presenter.show(
            spanned,
            R.drawable.ic_check_green_bg
        )
    }

    companion object
}
