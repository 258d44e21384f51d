package app.coursedetails

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.common.BranchLookup
import app.course.rules.CourseCompletionRulesFragment
import app.courseunit.AssignmentViewModel
import app.courseunit.openUnit
import app.tabs.TabConfig
import app.tabs.TabPagerAdapter
import app.tabs.TabPagerBinder
import unifiedsearch.attach
import app.sheet.content.HtmlSheetContent
import app.sheet.content.SheetHeaderText
import app.ui.common.BottomSheet
import app.ui.common.DialogFactory
import app.ui.common.Dismissible
import app.util2.LogSink
import com.google.android.material.tabs.TabLayoutMediator
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentCourseDetailsBinding
import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import coursedetails.AbstractCourseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import relays.EventRelay
import ui.bindings.BaseFragment

/**
 * The course details screen: the course's header and its three tabs (units, completion rules,
 * shared files). The course is loaded when the screen opens; the tabs share the course view model
 * ([unitsViewModel]) through this screen.
 */
class CourseDetailsFragment : BaseFragment(R.layout.fragment_course_details), AssignmentViewModelOwner {

    val binding by FragmentViewBindingDelegate(this, FragmentCourseDetailsBinding::bind)
    val binding5 get() = binding

    /** The screen's own state: the course id and the course shown. */
    internal val courseViewModel: CourseDetailsViewModel by viewModel()

    /** The course with its units, shared by the tabs. */
    val unitsViewModel: AssignmentViewModel by viewModel()

    val dialogFactory: DialogFactory by inject()

    private val sheetFactory: BottomSheet.BottomSheetFactory by inject()

    /** The description sheet this screen showed and its content: Back closes it, and it goes with the screen. */
    private var descriptionSheet: BottomSheet? = null
    private var descriptionContent: BottomSheet.SheetContent? = null

    /** Where a touch on the header went down ([TouchForwarder] keeps its x here, its y in touchLastY). */
    @JvmField var touchStartY = 0f
    @JvmField var touchLastY = 0f

    private val log: LogSink by inject()

    /** Floating notices over the screen (download waiting for a connection, course completed). */
    val sheetDialogs = lazy { NoticePresenter(get(), this) }

    /** Signals from the tabs' sheets: one was dismissed, one was shown. */
    val toggleSubject = EventRelay<Unit>()
    val clearCourseSubject = EventRelay<Unit>()

    /** The units the screen goes on to, from the unit list ([app.courseunit.UnitIdAction]); each id's unit opens. */
    val proceedSubject = EventRelay<BranchLookup<Int>>()

    /** The completion-rules tab's state; a pull to refresh (retry) loads the rules again. */
    override val bindings = EventRelay<AssignmentViewModel.State>()

    /** The player of the course video on tablets. */
    var videoPlayer: UniversalVideoPlayerView? = null

    /** True while a connection is up, so downloads can start. */
    val isContentLoaded: Boolean
        get() = connectivity()?.activeNetworkInfo?.isConnected == true

    /** True on a metered (mobile) connection, where a download asks first. */
    val pendingUnitsRefresh: Boolean
        get() = connectivity()?.isActiveNetworkMetered == true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { handleBackPress() }
        binding.courseOverview.root.setOnTouchListener(TouchForwarder(this))
        // The header and the tabs lie over the top of the pager: each tab's list starts below them.
        binding.tabLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            childFragmentManager.fragments.forEach { padBelowHeader(it) }
        }
        courseViewModel.state.coursePlaceholderPrevious?.let { CourseRefreshHandler(this)(it) }

        val tabs = listOf(
            TabConfig(getString(R.string.course_details_tab_units)) { DownloadSheetOpener(this)() as NestedScrollable },
            TabConfig(getString(R.string.course_details_tab_rules)) { PanelOpener(this)() as NestedScrollable },
            TabConfig(getString(R.string.course_details_tab_files)) { CourseContentOpener(this)() as NestedScrollable },
        )
        val adapter = TabPagerAdapter(this, tabs)
        adapter.fragmentLiveData = NestedScrollToPositionRef(this)
        adapter.selectedPageLiveData = NestedScrollOffsetHandler(this)
        TabPagerBinder.attach(binding.viewPager, adapter, binding.tabLayout, tabTextAppearance = R.style.IxnoLorTheme2_UnitsTheme_Tabs_Text)

        proceedSubject.subscribe { it.value?.let(::openUnit) }.addTo(disposables)
        bindings.subscribe { state ->
            if (state.retry) {
                state.retry = false
                reloadRules()
            }
        }.addTo(disposables)

        // Loads the course with its units; the header follows each load.
        unitsViewModel.output.snapshots
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { CourseRefreshHandler(this)(it.course) }
            .addTo(disposables)
        unitsViewModel.getRules(log)
    }

    override fun onDestroyView() {
        dismissDescriptionSheet(animated = false)
        videoPlayer = null
        super.onDestroyView()
    }

    fun isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    /** Plays the course video in the tablet header. */
    fun playVideo(url: String) {
        UniversalVideoPlayerView.videoPlayer?.loadUrl(url)
    }

    /** Tells the user the course is now completed. */
    fun showCompletionSheet(unused: Any?) {
        sheetDialogs.value.show(getString(R.string.course_details_completed), R.drawable.ic_check_green_bg)
    }

    /** A tab fills the height the pager gives it. */
    fun applyTabHeights(tab: Fragment) {
        (tab as? AbstractCourseFragment)?.onViewCreatedListener = {
            (it as? NestedScrollable)?.setScrollableHeight(binding.viewPager.height)
            padBelowHeader(it)
        }
    }

    /** The tab's list scrolls under the header and the tabs, from below them. */
    private fun padBelowHeader(tab: Fragment) {
        val list = (tab as? AbstractCourseFragment)?.takeIf { it.view != null }?.recyclerView ?: return
        val top = binding.courseOverview.root.height + binding.tabLayout.height
        if (list.paddingTop == top) return
        list.clipToPadding = false
        list.setPadding(list.paddingLeft, top, list.paddingRight, list.paddingBottom)
    }

    /** A tap on the header shows the course's description in a sheet. */
    fun showDescriptionSheet(state: BottomSheet.SheetState?) {
        val ctx = context ?: return
        descriptionContent = HtmlSheetContent(courseViewModel.state.coursePlaceholder?.description.orEmpty(), ctx, animate = true)
        descriptionSheet = sheetFactory.create(
            content = descriptionContent!!,
            owner = SheetHeaderText(getString(R.string.description), ctx),
            state = state
        )
    }

    /** Closes the description sheet while it still shows this screen's content (the activity's one sheet view is shared by every screen). */
    private fun dismissDescriptionSheet(animated: Boolean): Boolean =
        descriptionSheet?.takeIf { it.isShowing && it.content === descriptionContent }?.tryDismiss(animated) == true

    /** Back closes an open description sheet first. */
    override fun handleBackPress(): Boolean = dismissDescriptionSheet(animated = true) || super.handleBackPress()

    /** Gives [action] the course view model's streams, for the tab [tag]. */
    fun deferUntilBound(tag: String, action: (AssignmentViewModel.Output) -> Unit) {
        if (view == null) return
        action(unitsViewModel.output)
    }

    /** The tab just shown takes the header's place: the header follows the tab's scroll. */
    fun onNestedFragmentScrollToProperPosition(scrollable: NestedScrollable) {
        NestedScrollOffsetHandler(this)(scrollable.getNestedScrollOffset())
    }

    /** Reloads the completion rules tab when it asks again. */
    fun reloadRules() {
        childFragmentManager.fragments.filterIsInstance<CourseCompletionRulesFragment>().forEach { it.refreshSignal.onNext(Unit) }
    }

    private fun connectivity() = context?.getSystemService(ConnectivityManager::class.java)

    /** Shows floating notices over the current activity and gives back their handles. */
    class NoticePresenter(private val builder: Dismissible.DialogBuilder, private val fragment: Fragment) {
        fun show(text: CharSequence, iconRes: Int, cancelable: Boolean = false): Dismissible {
            val notice = requireNotNull(builder.create(text, iconRes, cancelable))
            (fragment.activity as? AppCompatActivity)?.let { builder.show(it, notice) }
            return notice
        }
    }

    companion object
}
