package discussion

import android.view.View
import app.items.ListItem
import unifiedsearch.RecentQueriesAdapter

/** A tap on a recent search row: the adapter reports the row's query. */
class RecentQueryClickListener(
    private val adapter: RecentQueriesAdapter,
    private val item: ListItem.RecentSearchItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.itemClicks.submit(item)
    }
}

/** A tap on a recent search row's clear button: the adapter reports the query to delete. */
class RecentQueryDeleteListener(
    private val adapter: RecentQueriesAdapter,
    private val item: ListItem.RecentSearchItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.clearClicks.submit(item)
    }
}
