package unifiedsearch

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.auth.CatalogRepository
import app.lms.model.Progress
import app.migration.MigrationEngine
import app.tabs.TabConfig
import app.tabs.TabPagerAdapter
import app.tabs.TabPagerBinder
import app.ui.common.DialogFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.SearchBar
import hi.SharedSource
import hi.SharingStrategy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import listeners.ThreadFormatter
import ui.bindings.BaseFragment
import ui.bindings.TaskViewModel
import unifiedsearch.UnifiedSearchFragment.Companion.updateSearchBarLoading

// The stream and view helpers of the unified search screen, under the names its files call.

/** Runs the task for each value of [trigger] and gives its results. */
fun <I : Any, O : Any> TaskViewModel.ObservableTask<I, O>.bind(trigger: SharedSource<MigrationEngine, I>): Observable<O> =
    bindTrigger(trigger)

/** Whether the task runs. */
val <I : Any, O : Any> TaskViewModel.ObservableTask<I, O>.loading: SharedSource<MigrationEngine, Boolean>
    get() = runningFlag

/** Hands each element to [onNext] on the main thread, where the handlers touch views. */
fun <S : SharingStrategy, E> SharedSource<S, E>.observe(onNext: (E) -> Unit): Disposable =
    source.observeOn(AndroidSchedulers.mainThread()).subscribe { onNext(it) }

/** The stream without its subject or relay identity. */
fun <T : Any> Observable<T>.asObservable(): Observable<T> = hide()

/** Emits each time the recent searches change. */
fun CatalogRepository.observeChanges(): Observable<Unit> = getStatistics().map { }

/** Taps on recent search rows, and on their clear buttons. */
val RecentQueriesAdapter.queryClicks get() = itemClicks
val RecentQueriesAdapter.deleteClicks get() = clearClicks

fun SearchBar.setText(value: String?) {
    text = value
}

/** The search bar's spinner. */
var SearchBar.isLoading: Boolean
    get() = findViewById<ProgressBar>(R.id.search_loading_bar)?.isVisible == true
    set(value) = setLoading(value)

fun TabConfig.setTitle(value: String) {
    title = value
}

/** Pads the view as its screen pads its content (BaseFragment.applyPadding). */
fun View.applyPadding(systemBarsFlag: Int?) =
    FragmentManager.findFragment<BaseFragment>(this).applyPadding(this)

/** Pads the view as wide as [referenceView] allows once it is laid out. */
fun View.applyPaddingWhenLaidOut(referenceView: View?, ignoreMarginTop: Boolean) =
    FragmentManager.findFragment<BaseFragment>(this).applyPaddingWhenLaidOut(this, referenceView, true)

/** Shows the pages with their titles as tabs, in the given text appearance. */
fun TabPagerBinder.Companion.attach(viewPager: ViewPager2, adapter: TabPagerAdapter, tabLayout: TabLayout, tabTextAppearance: Int) {
    viewPager.adapter = adapter
    TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        val label = TextView(tabLayout.context)
        TextViewCompat.setTextAppearance(label, tabTextAppearance)
        label.text = adapter.tabs[position].title
        tab.customView = label
    }.attach()
}

/** The access dialog: [message] is HTML, [count] the icon the access state shows. */
fun DialogFactory.showDialog(message: CharSequence, count: Int?) = show(message, iconId = count)

/** The unmet prerequisites, as the access dialog lists them. */
fun ThreadFormatter.formatPrerequisites(prerequisites: List<List<Progress>?>): String =
    formatSections(prerequisites.filterNotNull())

/** The names the screen's handlers use for its members. */
val UnifiedSearchFragment.recentQueriesAdapter get() = recentSearchesAdapter

var UnifiedSearchFragment.hasRecentSearches: Boolean
    get() = recentSearchesEnabled
    set(value) {
        recentSearchesEnabled = value
    }

fun UnifiedSearchFragment.updateRecentSearchesVisibility() = updateViewVisibility()

/** Shows the search bar's spinner while results load. */
fun UnifiedSearchFragment.refreshResults(isLoading: Boolean) = updateSearchBarLoading(isLoading)

val UnifiedSearchFragment.unitAccessStatusHelper: Lazy<ThreadFormatter> get() = lazyOf(searchService)
val UnifiedSearchFragment.dialogPresenter: Lazy<DialogFactory> get() = lazyOf(filterService)

/** Each change of the inputs, deletions and clear-all reloads the recent searches. */
object SearchQueryChangedMapper : (UnifiedSearchViewModel.RefreshParams) -> Unit {
    override fun invoke(params: UnifiedSearchViewModel.RefreshParams) = Unit
}

object SearchQueryDeletedMapper : (UnifiedSearchViewModel.DeleteRecentSearch) -> Unit {
    override fun invoke(deleted: UnifiedSearchViewModel.DeleteRecentSearch) = Unit
}

object DeleteAllInitiatedMapper : (Boolean) -> Unit {
    override fun invoke(cleared: Boolean) = Unit
}

/** The tab counts: courses, units, files. */
typealias CourseCountMapper = ItemsCountSelector
typealias CourseUnitCountMapper = ItemsSizeSelector
typealias FileCountMapper = ListSizeSelector
