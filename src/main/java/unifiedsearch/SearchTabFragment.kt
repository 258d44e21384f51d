package unifiedsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.items.ListItem
import com.ixnolor.android.application.R

/**
 * A tab of the unified search screen: a list of one kind of result from the screen's output. A
 * tap goes back to the screen, which opens the item; pulling the list searches the server again.
 */
abstract class SearchTabFragment : BaseSearchFragment(R.layout.fragment_course_shared_files) {

    override val recyclerView: RecyclerView get() = requireView().findViewById(R.id.recycler_view)

    override val swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)

    val searchScreen: UnifiedSearchFragment get() = requireParentFragment() as UnifiedSearchFragment

    val adapter = SearchResultsAdapter { searchScreen.cachedSelections.onNext(it) }

    /** Fills [adapter] from the screen's output and shows its loading state. */
    abstract fun bindResults(output: UnifiedSearchViewModel.Output)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener {
            val query = searchScreen.binding.searchBar.text.orEmpty()
            searchScreen.refreshSubject.onNext(UnifiedSearchViewModel.RefreshParams(query, RefreshFromServer.FORCE))
        }
        searchScreen.whenStateAvailable(javaClass.name) { bindResults(this) }
    }
}

/** The rows of a search tab: the title of each result. */
class SearchResultsAdapter(private val onClick: (ListItem) -> Unit) : RecyclerView.Adapter<SearchResultsAdapter.RowHolder>() {

    var items: List<ListItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class RowHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.title.text = when (item) {
            is ListItem.CourseItem -> item.course.name
            is ListItem.UnitItem -> item.result.unit.name
            is ListItem.SharedFileItem -> item.sharedFile.name.orEmpty()
            is ListItem.RecentSearchItem -> item.searchTerm
        }
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
