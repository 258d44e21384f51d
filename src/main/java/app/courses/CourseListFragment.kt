/*
 * Shows a list of courses in a RecyclerView that switches between a one-column list and a grid,
 * with a menu to choose among four sort orders. In onViewCreated, three trigger streams feed one
 * stream of refresh parameters, which the view model's course loader turns into course lists. The
 * three triggers are an explicit refresh subject, swipe-to-refresh and the sort buttons. Every
 * trigger writes into the same mutable refresh parameters held in the view model state, which also
 * records whether the sort menu is open. Course and status clicks from the adapter go to the view
 * model, and a dialog answers unavailable courses and access results that are not open. The first
 * load is requested through refreshSubject only after every stream is subscribed and the views
 * handler is bound, because a PublishSubject keeps nothing for later subscribers.
 */
package app.courses

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.html.ViewsHandler
import app.lms.model.AccessState
import app.recorder.EmptyOrErrorView
import app.ui.common.DialogFactory
import app.ui.common.SyncStateListener
import com.jakewharton.rxbinding4.view.clicks
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.GridLayoutManagerWithoutPredictiveAnimations
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import common.DriverStrategy
import common.animateSortMenu
import filebrowser.SortField
import filebrowser.ViewMode
import filebrowser.ViewState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ThreadFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sharedsequence.SharedSequence
import sharedsequence.asDriver
import com.ixnolor.android.application.databinding.FragmentCourseListBinding as CourseListBinding
import ui.bindings.BaseFragment
import java.lang.ref.WeakReference
import app.courses.CoursesAdapter as CourseListAdapter
import app.courses.CourseCategoryHeaderBinder as CategoryItemDecoration

class CourseListFragment : BaseFragment(R.layout.fragment_course_list) {

    val binding: CourseListBinding by FragmentViewBindingDelegate(this, CourseListBinding::bind)

    val viewModel: CourseListViewModel by viewModel()

    val tracker: SyncStateListener by inject()

    /**
     * The view mode is read from and written to this injected state, not stored in the fragment.
     */
    val courseFilter: ViewState by inject()

    val unitAccessHelper: ThreadFormatter by inject()

    val dialogPresenter: DialogFactory by inject()

    /**
     * Created with the fragment itself, not with its view. It is the source of course and status
     * clicks, and it holds the update job and coroutine scope used when lists arrive.
     */
    val adapter = CourseListAdapter(this)

    /**
     * Lazy, so one instance is built on first use and reused. The sort handler's
     * removeItemDecoration can only remove the very object that addCategoryDecoration attached.
     */
    internal val categoryDecorationProvider: CategoryItemDecoration by lazy {
        CategoryItemDecoration(adapter, CourseCategoryHeaderInflater(this))
    }

    /**
     * Assigned in onViewCreated. onStop calls clear on it, so it must be set before the first
     * stop.
     */
    lateinit var viewsHandler: ViewsHandler

    /**
     * Each Unit emitted requests a load with the current sort and with reload and triggeredByUser
     * both false.
     */
    val refreshSubject = PublishSubject.create<Unit>()

    /** Sort field read from the course filter when the fragment is created. */
    var sortType = courseFilter.sortField

    /**
     * The back press is consumed in both branches. An open sort menu is closed and the base
     * handling is skipped; otherwise the base handling runs and true is still returned.
     */
    override fun handleBackPress(): Boolean {
        if (viewModel.state.isSortingMenuActive) {
            toggleSortMenu()
            return true
        }

        super.handleBackPress()
        return true
    }

    override fun onResume() {
        super.onResume()
        tracker.setActive(false)
    }

    override fun onStop() {
        super.onStop()
        viewsHandler.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with one span; updateLayoutToggle below sets the real count for the stored view
        // mode.
        val layoutManager = GridLayoutManagerWithoutPredictiveAnimations(requireContext(), 1).apply {
            spanSizeLookup = CourseSpanSizeLookup(this@CourseListFragment, this)
        }

        adapter.onDataSetChanged = ScrollListenerSetupAction(this)

        binding.recyclerViewCourses.run {
            this.layoutManager = layoutManager
            adapter = this@CourseListFragment.adapter
            applyPadding(this, null)
        }


        // The handler gets the swipe layout, the fragment's disposables and prebuilt empty and
        // error views here. It receives its data streams later, through bind.
        viewsHandler = ViewsHandler(
            emptyView = EmptyOrErrorView.FACTORY.create(
                container = binding.courseListContainer,
                iconId = R.drawable.ic_info_no_content,
                messageStr = getString(R.string.course_list_no_courses)
            ),
            errorView = EmptyOrErrorView.FACTORY.create(
                container = binding.courseListContainer,
                iconId = R.drawable.ic_error_general,
                messageStr = getString(R.string.course_list_network_error)
            ),
            swipeRefreshLayout = binding.swipeRefreshLayout,
            retryString = getString(R.string.tap_to_retry),
            disposables = disposables
        )

        // The open or closed flag lives in the view model state, so a recreated view redraws the
        // menu as it was, without animation.
        updateSortMenuVisibility(animate = false)
        // Must follow the layoutManager assignment above, because it reads the layout manager back
        // from the RecyclerView to set its span count.
        updateLayoutToggle()
        addCategoryDecoration()

        binding.toolbarTop.leftButton.setOnClickListener { activity?.onBackPressed() }

        // Tapping the overlay also toggles the menu.
        binding.overlaySort.setOnClickListener { toggleSortMenu() }
        // The toolbar shows the sort in force; a tap on it opens (or closes) the sort menu.
        binding.toolbarTop.setOnClickListener { toggleSortMenu() }

        // Flips between the two modes, stores the choice in courseFilter, then redraws everything
        // from that stored value.
        binding.toolbarTop.rightButton.setOnClickListener {
            if (courseFilter.viewMode == ViewMode.LIST) {
                courseFilter.viewMode = ViewMode.GRID
            } else {
                courseFilter.viewMode = ViewMode.LIST
            }

            updateLayoutToggle()
        }

        // Explicit refresh requests, also used to trigger the first fetch
        val refreshRequests = refreshSubject
            .map { updateSortState(reload = false, triggeredByUser = false) }
            .asDriver()

        // On SwipeRefreshLayout refresh
        val swipeRefreshes = viewsHandler.refreshes()
            .map { updateSortState(reload = true, triggeredByUser = true) }
            .asDriver()

        // Maps a click on any of the sorting buttons in the sort menu to new refresh parameters
        val sortSelections = Observable.mergeArray(
            binding.menuSortCourses.sortAlphabeticalButton.clicks().map { SortField.NAME }, // sort by name
            binding.menuSortCourses.sortLastAccessedButton.clicks().map { SortField.DATE }, // sort by date
            binding.menuSortCourses.sortProgressButton.clicks().map { SortField.STATUS }, // sort by status
            binding.menuSortCourses.sortCategoryButton.clicks().map { SortField.CATEGORY } // sort by category
        )
            .map { updateSortState(reload = true, triggeredByUser = true, sort = it) }
            .asDriver(updateSortState(reload = false, triggeredByUser = false))

        // Any of these streams triggers a (re)load of the course list
        val refreshParams = SharedSequence(
            Flowable.merge(listOf(refreshRequests, swipeRefreshes, sortSelections).map { it.source }),
            DriverStrategy
        )

        // An unavailable course shows a dialog and is filtered out here, so openCourse only ever
        // receives courses that pass this check.
        val courseSelections = adapter.courseClicks.hide().asDriver().filter {
            if (it.isUnavailable) {
                dialogPresenter.show(getString(R.string.course_fragment_course_unavailable))
                false
            } else {
                true
            }
        }
        val statusSelections = adapter.statusClicks.hide().asDriver()

        // Each refresh-parameter emission goes to the course loader. The loading and error streams
        // come from the same loader and are handed to the views handler.
        val courses = viewModel.courseLoader.load(refreshParams).asDriver(emptyList())
        val isLoading = viewModel.courseLoader.isLoading
        // These maps run only once drive subscribes to them further down.
        val openedCourses = courseSelections.map { viewModel.openCourse(it) }
        val accessResults = statusSelections.flatMap { viewModel.checkAccess(it) }
        val sortField = viewModel.sortFieldProvider.observe().asDriver(viewModel.courseFilter.sortField)
        val errorState = viewModel.courseLoader.error

        // All four buttons are cleared first so that at most one stays selected, then the chosen
        // one is marked and its label becomes the toolbar subtitle. For example, a switch from
        // DATE to CATEGORY deselects the last-accessed button and selects the category one.
        sortField.drive {

            binding.menuSortCourses.sortAlphabeticalButton.isSelected = false
            binding.menuSortCourses.sortLastAccessedButton.isSelected = false
            binding.menuSortCourses.sortProgressButton.isSelected = false
            binding.menuSortCourses.sortCategoryButton.isSelected = false

            // Category headers belong only to a category sort, so the shared decoration is
            // detached for any other field.
            if (it != SortField.CATEGORY) {
                binding.recyclerViewCourses.removeItemDecoration(categoryDecorationProvider)
            }

            when (it) {
                SortField.NAME -> {
                    binding.menuSortCourses.sortAlphabeticalButton.isSelected = true
                    binding.toolbarTop.subtitle = getString(R.string.sorted_by_name)
                }
                SortField.DATE -> {
                    binding.menuSortCourses.sortLastAccessedButton.isSelected = true
                    binding.toolbarTop.subtitle = getString(R.string.sorted_by_last_accessed)
                }
                SortField.STATUS -> {
                    binding.menuSortCourses.sortProgressButton.isSelected = true
                    binding.toolbarTop.subtitle = getString(R.string.sorted_by_progress)
                }
                SortField.CATEGORY -> {
                    binding.menuSortCourses.sortCategoryButton.isSelected = true
                    binding.toolbarTop.subtitle = getString(R.string.sorted_by_category)
                }
                else -> {
                    // Unused branch, exhaustive when
                }
            }
        }.addTo(disposables)

        courses.drive {
            // Read when each list arrives, from the same state object that updateSortState writes.
            val isSortedByCategory = viewModel.state.refreshParams.sort == SortField.CATEGORY

            // Cancel a pending update before starting a new one
            val adapterReference = WeakReference(adapter)
            adapter.updateJob?.cancel()
            // On Main, where the RecyclerView reads the list: the adapter's list never changes under it.
            adapter.updateJob = adapter.scope.launch(Dispatchers.Main) {
                // Uses the list and category flag captured for this emission.
                adapter.applyCourses(it, isSortedByCategory, adapterReference)
            }
        }.addTo(disposables)

        // A drive with no handler only subscribes, and that subscription is what makes the map
        // above call openCourse for each selected course.
        openedCourses.drive().addTo(disposables)

        accessResults.drive {
            val status = it.status
            // Nothing is shown for AccessOpen. Any other state gets a dialog with the helper's
            // message and icon for that status.
            if (status != AccessState.AccessOpen) {
                val message = unitAccessHelper.messageFor(status)
                val iconId = unitAccessHelper.iconFor(status)
                // For a prerequisites rule, the formatted condition is appended on its own line in
                // bold through br and b tags.
                dialogPresenter.show(
                    if (status is AccessState.AccessDeniedPrerequisitesRule) {
                        "$message<br /><b>${unitAccessHelper.formatCondition(status.prerequisites)}</b>"
                    } else {
                        message
                    },
                    iconId = iconId
                )
            }
        }.addTo(disposables)

        // Init the ViewsHandler with the streams it will listen to
        viewsHandler.bind(refreshParams.map { it }, courses.map { it.size }, isLoading, errorState)

        // Trigger course list loading
        refreshSubject.onNext(Unit)
    }

    /**
     * Flips the flag held in the view model state and then animates the menu to match. Back press,
     * the overlay and the toolbar all call it.
     */
    fun toggleSortMenu() {
        viewModel.state.isSortingMenuActive = !viewModel.state.isSortingMenuActive
        updateSortMenuVisibility(animate = true)
    }

    /**
     * Draws the menu and its background from the stored flag. animate is false on view creation
     * and true for user toggles.
     */
    fun updateSortMenuVisibility(animate: Boolean) {
        val menu = binding.menuSortCourses.container
        val background = binding.overlaySort

        animateSortMenu(
            view = menu,
            background = background,
            isSortMenuActive = viewModel.state.isSortingMenuActive,
            animate = animate
        )
    }

    /**
     * Attaches a [CategoryItemDecoration] to the course list when the courses are sorted by
     * category. Failures while attaching it are ignored.
     */
    fun addCategoryDecoration() {
        // Runs during view creation, after the adapter is set, using the sort stored in the view
        // model state.
        if (viewModel.state.refreshParams.sort == SortField.CATEGORY) {
            try {
                binding.recyclerViewCourses.addItemDecoration(categoryDecorationProvider)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Applies the current view mode to the adapter, the toolbar toggle icon and the span count.
     */
    fun updateLayoutToggle() {
        // The adapter and the layout manager are both updated from the same stored mode.
        adapter.viewMode = courseFilter.viewMode
        val gridLayoutManager = binding.recyclerViewCourses.layoutManager as? GridLayoutManager

        when (courseFilter.viewMode) {
            ViewMode.LIST -> {
                // The icon shows the mode a tap switches to. In LIST the grid icon appears, and
                // the tap handler in onViewCreated then moves to GRID.
                binding.toolbarTop.rightButtonDrawable = resources.getDrawable(
                    R.drawable.ic_toolbar_grid,
                    null
                )

                // The span count is left unchanged when the layout manager is not a
                // GridLayoutManager.
                if (gridLayoutManager != null) {
                    gridLayoutManager.spanCount = 1
                }
            }
            ViewMode.GRID -> {
                binding.toolbarTop.rightButtonDrawable = resources.getDrawable(
                    R.drawable.ic_toolbar_list,
                    null
                )

                if (gridLayoutManager != null) {
                    // The column count comes from a resource integer, so it can differ by device
                    // configuration.
                    gridLayoutManager.spanCount =
                        resources.getInteger(R.integer.courses_grid_columns)
                }
            }
        }
    }

    /**
     * Updates the view model's refresh parameters and returns them.
     */
    fun updateSortState(
        reload: Boolean,
        triggeredByUser: Boolean,
        sort: SortField = viewModel.state.refreshParams.sort
    ): CourseListViewModel.RefreshParams = viewModel.state.refreshParams.also {
        // The same object is mutated and returned on every call, so all three trigger streams emit
        // one shared instance carrying the latest values. The sort default is read at call time,
        // so a plain refresh or swipe keeps the current sort. With DATE set, a swipe yields sort
        // DATE, reload true and triggeredByUser true.
        it.sort = sort
        it.reload = reload
        it.triggeredByUser = triggeredByUser
    }

}
