/*
 * Runs the unified search screen: a search bar, a list of recent searches, and a tab pager of
 * course, course unit and, unless config disables it, file results. onViewCreated feeds search bar
 * triggers, the refresh subject and list clicks into the view model's paged and recent-search
 * states. It gathers them into an Output kept in state, then subscribes handlers for tab counts,
 * the recent list, loading visibility and item dialogs. Blocks given to whenStateAvailable before
 * the Output exists are queued and run once at the end of onViewCreated. Typing two or more
 * characters swaps the recent list for the results.
 */
package unifiedsearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.items.ListItem
import app.migration.MigrationEngine
import app.tabs.TabConfig
import app.tabs.TabPagerAdapter
import app.tabs.TabPagerBinder
import app.ui.common.DialogFactory
import com.jakewharton.rxbinding4.widget.editorActionEvents
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnifiedSearchBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.config.AppConfig
import io.reactivex.rxjava3.subjects.PublishSubject
import listeners.ThreadFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import hi.SharedSource
import shared.asSharedSource
import shared.asStateSource
import ui.bindings.BaseFragment
import ui.bindings.ButtonBindingUtils
import ui.bindings.MarginAdjuster
import unifiedsearch.UnifiedSearchViewModel.CourseAndUnitResults as CourseResults
import unifiedsearch.UnifiedSearchViewModel.Output
import unifiedsearch.UnifiedSearchViewModel.RefreshParams

class UnifiedSearchFragment :
    BaseFragment(R.layout.fragment_unified_search) {

    private val viewModel: UnifiedSearchViewModel by viewModel()

    val binding: FragmentUnifiedSearchBinding by viewBinding(FragmentUnifiedSearchBinding::bind)

    val configService: AppConfig by inject()

    val searchService: ThreadFormatter by inject()

    val filterService: DialogFactory by inject()

    /**
     * Built when the fragment is constructed, before any view exists; its query and delete clicks
     * are only observed once onViewCreated runs.
     */
    val recentSearchesAdapter = RecentQueriesAdapter(this@UnifiedSearchFragment)

    /**
     * Lazy because getString and the injected config need an attached fragment; first read in
     * onViewCreated. listOfNotNull drops the file tab when file search is disabled, leaving two
     * tabs.
     */
    val tabs by lazy {
        listOfNotNull(
            TabConfig(
                getString(R.string.search_courses),
                CourseSearchTabFactory
            ),
            TabConfig(
                getString(R.string.search_course_units),
                CourseUnitSearchTabFactory
            ),
            if (!this@UnifiedSearchFragment.configService.isFileSearchDisabled()) {
                TabConfig(
                    getString(R.string.search_course_files),
                    FileSearchTabFactory
                )
            } else {
                null
            }
        )
    }

    /**
     * This class never emits to it; whatever is emitted joins search bar requests in the inputs
     * that drive course, file and recent-search loading.
     */
    val refreshSubject = PublishSubject.create<RefreshParams>()

    /**
     * Null until onViewCreated builds the Output; whenStateAvailable checks it to decide whether
     * to run a block now or queue it.
     */
    private var state: Output? = null

    /**
     * Only decides whether the clear-all view shows while the recent list is visible; this class
     * never sets it, so it starts false.
     */
    var recentSearchesEnabled: Boolean = false

    /**
     * This class never emits to it; pushed items become selections that ItemActionHandler filters
     * and SearchItemStateMapper turns into showItem.
     */
    val cachedSelections = PublishSubject.create<ListItem>()

    private val stateObservable: SharedSource<MigrationEngine, RefreshParams> =
        refreshSubject.asObservable().asSharedSource()

    /**
     * Blocks waiting for the Output, keyed by tag; registering again under the same tag replaces
     * the earlier block.
     */
    private val stateListeners = mutableMapOf<String, Output.() -> Unit>()

    // Runs the block right away when the output exists, otherwise keeps it until onViewCreated builds the output.
    fun whenStateAvailable(tag: String, block: Output.() -> Unit) {
        val current = state
        if (current != null) {
            block(current)
            stateListeners.remove(tag)
            return
        }
        stateListeners[tag] = block
    }

    fun updateViewVisibility() {
        val searchQuery = binding.searchBar.text
        // The elvis binds tighter than >=, so the length defaults to 0 before the compare: null or
        // "a" gives 0 or 1 and shows recent searches, "ab" gives 2 and shows results.
        val showSearchResults = searchQuery?.length ?: 0 >= 2

        binding.groupSearchResults.isVisible = showSearchResults
        if (showSearchResults) {
            binding.recyclerView.isVisible = false
            binding.viewClearAll.isVisible = false
        } else {
            binding.recyclerView.isVisible = true
            // Clear-all follows the recent list only while recentSearchesEnabled is true.
            binding.viewClearAll.isVisible = recentSearchesEnabled
        }
    }

    override fun onResume() {
        super.onResume()
        // Puts back the search text held in the view model's cachedState, then recomputes which
        // area is shown for that text.
        binding.searchBar.setText(viewModel.cachedState.searchText)
        updateViewVisibility()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recentSearchesAdapter
            applyPadding(systemBarsFlag = null)
        }
        // OneShotPreDrawListener runs MarginAdjuster once, just before the tab layout's first draw
        // when its size is known, then removes itself.
        OneShotPreDrawListener.add(binding.tabLayout, MarginAdjuster(binding.tabLayout, this@UnifiedSearchFragment, binding.tabLayout))

        binding.searchBar.applyPadding(systemBarsFlag = null)
        binding.viewClearAll.applyPadding(systemBarsFlag = null)
        binding.viewClearAll.applyPaddingWhenLaidOut(binding.viewClearAll.parent as? View, ignoreMarginTop = true)

        // Every tab's list is made up front, so results that come in while the pager scrolls are laid out.
        binding.viewPager.offscreenPageLimit = tabs.size
        TabPagerBinder.attach(
            viewPager = binding.viewPager,
            adapter = TabPagerAdapter(this@UnifiedSearchFragment, tabs),
            tabLayout = binding.tabLayout,
            tabTextAppearance = R.style.IxnoLorTheme2_UnitsTheme_Tabs_Text
        )

        // A tapped recent query goes to RecentSearchSelectedHandler, which writes its term into
        // the search bar.
        disposables.add(
            recentSearchesAdapter.queryClicks.asObservable().asSharedSource()
                .observe(RecentSearchSelectedHandler(this@UnifiedSearchFragment)),
        )

        // Makes the keyboard offer a search action, which ImeSearchKeyFilter accepts by its action
        // id.
        binding.searchBar.editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // editorActionEvents emits and consumes only actions the filter accepts; any other action
        // falls through to the editor's default handling.
        disposables.add(
            binding.searchBar.editText.editorActionEvents(ImeSearchKeyFilter)
                .asSharedSource()
                .observe(FocusSearchBarAction(this@UnifiedSearchFragment)),
        )

        // Each refresh trigger from the search bar is mapped through RecentSearchSaver, and
        // SearchParamsHandler sees each mapped value as a side step before it is passed on.
        val searchRequests =
            binding.searchBar.refreshTrigger
                .map(RecentSearchSaver(this@UnifiedSearchFragment))
                .doOnNext(SearchParamsHandler(this@UnifiedSearchFragment))

        val selections = cachedSelections.asSharedSource()

        // Course paging, file paging and recent-search reloads all bind to this one merged stream,
        // so either a search or a refresh reaches every one of them.
        val inputs = SharedSource.merge(searchRequests, stateObservable, null, null)

        val recentSearchDeletions = recentSearchesAdapter.deleteClicks.asObservable().asSharedSource()

        val clearAllClicks = ButtonBindingUtils.clicks(binding.buttonRecentSearchesClear)

        // Starts from the view model's last course results, or two empty lists, so a recreated
        // view shows earlier results before new ones load.
        val courses = viewModel.paginatedCoursesAndUnits
            .bind(inputs)
            .asStateSource(viewModel.lastCourseResults ?: CourseResults(emptyList(), emptyList()))

        val files = viewModel.paginatedFiles
            .bind(inputs)
            .asStateSource(viewModel.lastFiles ?: emptyList())

        val deleteRecentSearch = viewModel.deleteRecentSearchState
            .bind(recentSearchDeletions)
            .asSharedSource()

        val deleteAllRecentSearches = viewModel.deleteAllRecentSearchesState
            .bind(clearAllClicks)
            .asSharedSource()

        val recentSearchChanges = viewModel.useCase.observeChanges().asSharedSource()

        // Recent searches reload once at start, on every input, on store changes, and after a
        // single delete or a clear-all.
        val recentSearches = viewModel.recentSearchesState
            .bind(
                SharedSource.mergeAll(
                    listOf(
                        SharedSource.just(Unit),
                        inputs.map(SearchQueryChangedMapper),
                        recentSearchChanges,
                        deleteRecentSearch.map(SearchQueryDeletedMapper),
                        deleteAllRecentSearches.map(DeleteAllInitiatedMapper)
                    )
                )
            )
            .asStateSource(emptyList())

        val loading = SharedSource.combineLatest(
            viewModel.recentSearchesState.loading,
            viewModel.paginatedCoursesAndUnits.loading,
            viewModel.paginatedFiles.loading,
            CombineLoadingFlags
        )

        // Only selections that ItemActionHandler lets through reach SearchItemStateMapper, which
        // flat-maps each into the states the item dialog handler observes.
        val showItem = selections
            .filter(ItemActionHandler(viewModel))
            .flatMap(SearchItemStateMapper(viewModel))

        val output = Output(
            courses = courses,
            courseError = viewModel.paginatedCoursesAndUnits.errors,
            loadingCourses = viewModel.paginatedCoursesAndUnits.loading,
            files = files,
            fileError = viewModel.paginatedFiles.errors,
            loadingFiles = viewModel.paginatedFiles.loading,
            recentSearches = recentSearches,
            deleteRecentSearch = deleteRecentSearch,
            deleteAllRecentSearches = deleteAllRecentSearches,
            showItem = showItem,
            loading = loading
        )

        // Set before any handler subscribes and before queued blocks run, so whenStateAvailable
        // calls made from then on run at once.
        state = output

        // Subscribed with no consumer, so clear-all and single delete clicks drive their states
        // even when nothing else reads them; both are kept in disposables.
        disposables.add(output.deleteAllRecentSearches.subscribe())

        disposables.add(output.deleteRecentSearch.subscribe())

        // Tab counts of courses, course units and files
        disposables.add(
            SharedSource.combineLatest(
                output.courses
                    .map(CourseCountMapper)
                    .startWith(0),
                output.courses
                    .map(CourseUnitCountMapper)
                    .startWith(0),
                output.files
                    .map(FileCountMapper)
                    .startWith(0),
                TabCountsUpdater(
                    this@UnifiedSearchFragment
                )
            ).subscribe(),
        )

        // Recent searches
        disposables.add(
            output.recentSearches
                .observe(SearchesLoadedHandler(
                    this@UnifiedSearchFragment
                )),
        )
        // The three merged loading flags decide visibility through VisibilityHandler.
        disposables.add(
            output.loading.observe(VisibilityHandler(
                this@UnifiedSearchFragment
            )),
        )

        // Item Actions
        disposables.add(
            output.showItem.observe(
                AccessStatusDialogHandler(
                    this@UnifiedSearchFragment
                )),
        )

        // Runs the queued blocks in the order their tags were first added, then clears them so a
        // later onViewCreated won't run them again.
        stateListeners.forEach { (_, v) -> output.v() }
        stateListeners.clear()
    }

    companion object {
        /**
         * The spinner shows only while loading and the bar holds text; empty or null text keeps it
         * hidden even during a load.
         */
        fun UnifiedSearchFragment.updateSearchBarLoading(isLoading: Boolean) {
            binding.searchBar.isLoading = isLoading && !binding.searchBar.text.isNullOrEmpty()
        }
    }
}
