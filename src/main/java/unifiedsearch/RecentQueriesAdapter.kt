/*
 * Binds a list of recent search terms to rows, each with a label and a clear button. Assigning
 * queries alone does not redraw anything, so the owner must notify the adapter after each
 * assignment. Clicks on a row and on its button go to listener objects built with this adapter and
 * that row's item.
 */
package unifiedsearch

import adapters.FragmentRecyclerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.items.ListItem
import com.ixnolor.android.application.R
import discussion.RecentQueryClickListener
import discussion.RecentQueryDeleteListener
import reactive.EventRelay
import ui.binding.ImageButtonRowBinding
import views.ViewFinder

class RecentQueriesAdapter(fragment: Fragment) : FragmentRecyclerAdapter<RecyclerView.ViewHolder>(fragment) {
    var queries: List<ListItem.RecentSearchItem> = emptyList()
    val itemClicks: EventRelay<ListItem.RecentSearchItem> = EventRelay<ListItem.RecentSearchItem>()
    val clearClicks: EventRelay<ListItem.RecentSearchItem> = EventRelay<ListItem.RecentSearchItem>()

    inner class RecentQueryViewHolder(view: View, val binding: ImageButtonRowBinding) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return queries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of queries binds nothing instead of throwing.
        val item = queries.getOrNull(position) ?: return
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        val viewHolder = holder as RecentQueryViewHolder

        viewHolder.binding.label.setText(item.searchTerm)
        viewHolder.binding.root.setOnClickListener(RecentQueryClickListener(this, item, 1))
        viewHolder.binding.button.setOnClickListener(RecentQueryDeleteListener(this, item, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without attaching it, because RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_recent_query, parent, false)
        // missingId follows the view being looked up, so the exception names the first required
        // child that was absent.
        var missingId = R.id.button_clear
        val button = ViewFinder.findChildView(view, missingId) as ImageButton?
        if (button != null) {
            missingId = R.id.text_title
            val title = ViewFinder.findChildView(view, missingId) as TextView?
            if (title != null) {
                // The inflated root must be a FrameLayout, or this cast throws.
                val binding = ImageButtonRowBinding(
                    view as FrameLayout,
                    button,
                    title
                )

                return RecentQueryViewHolder(view, binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
