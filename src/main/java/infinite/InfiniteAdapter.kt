package infinite

import androidx.recyclerview.widget.RecyclerView
import app.util2.Logger2

/**
 * Adapter of a list that loads page after page as the user scrolls.
 */
abstract class InfiniteAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The next page to load; 1 is the first page. */
    var page: Int = 1

    /** The items of the pages loaded so far. */
    val items: MutableList<T> = mutableListOf()

    private var loadingFlag = false

    /** Whether a page is being loaded now. */
    fun isLoading(): Boolean = loadingFlag

    fun setLoading(loading: Boolean) {
        loadingFlag = loading
    }

    /** The app's log, which a reset of the list is written to. */
    fun logger(): Logger2 = Logger2.logger

    /** A change to the list: a reload starts it over with [items], a change updates [items]. */
    sealed class UpdateCommand {
        abstract val items: List<Any?>

        class Reload(override val items: List<Any?>) : UpdateCommand()

        class Change(override val items: List<Any?>) : UpdateCommand()
    }
}
