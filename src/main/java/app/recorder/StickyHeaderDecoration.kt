/*
 * Draws a pinned header over a RecyclerView. On each draw pass it asks the adapter's itemAt
 * whether the top visible child is a header, and records header positions in a sorted map. It
 * binds one lazily created header binding through the subclass's bindHeader, then measures and
 * lays it out using the last header's width and horizontal bounds. It draws the header shifted up
 * when the next header comes close. The last sticky position and bounds persist between passes, so
 * the result depends on onDrawOver running as the list scrolls.
 */
package app.recorder

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.mapping.ModelMapper
import java.util.TreeMap

abstract class StickyHeaderDecoration<in Binding : ViewBinding, Item>(
    protected val adapter: IndexedProvider<Item>,
    private val headerBindingFactory: () -> Binding
) : RecyclerView.ItemDecoration() {

    private var headerWidth = 0
    private var headerLeft = 0
    private var headerRight = 0
    private var stickyPosition: Int? = null
    private var stickyItem: Item? = null

    private val headerBinding = lazy {
        headerBindingFactory.invoke()
    }

    /**
     * Maps the adapter positions of headers seen so far to their items, sorted so lowerEntry can
     * find the nearest header before a position.
     */
    private val headerItems = TreeMap<Int, Item?>()

    abstract fun bindHeader(binding: Binding, item: Item?, position: Int, headerPosition: Int)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0) ?: return
        val nextChild = parent.getChildAt(1)

        val topChildAdapterPosition = parent.getChildAdapterPosition(topChild)
        var topChildPosition: Item? = adapter.itemAt(topChildAdapterPosition)
        // itemAt returns non-null only for header positions, so its result decides whether the top
        // child is itself a header.
        if (topChildPosition != null) {
            // a header is being displayed as the first item
            stickyItem = topChildPosition
            headerWidth = topChild.width
            headerLeft = topChild.left
            headerRight = topChild.right
        }

        if (topChildPosition != null) {
            stickyPosition = topChildAdapterPosition
            headerItems[topChildAdapterPosition] = topChildPosition
        } else {
            stickyPosition?.let {
                // When the top child is not a header, the item is recovered from the map. If the
                // top child is below the sticky header, that header's item is used. If the list
                // has scrolled back above it, the header recorded before it is used. Example:
                // headers at 0 and 10, sticky 10, top child 7, so lowerEntry(10) yields the item
                // at 0.
                topChildPosition = if (it < topChildAdapterPosition) headerItems[it] else headerItems.lowerEntry(it)?.value
            }
        }

        bindHeader(headerBinding.value, topChildPosition, topChildAdapterPosition, stickyPosition ?: 0)

        headerView.measure(
            View.MeasureSpec.makeMeasureSpec(headerWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        headerView.layout(headerLeft, 0, headerRight, headerView.measuredHeight)
        headerView.setPadding(headerView.paddingLeft, headerView.paddingTop, headerView.paddingRight, headerView.paddingBottom)

        val nextChildPosition = parent.getChildAdapterPosition(nextChild)
        val nextItem = adapter.itemAt(nextChildPosition)
        // Only a header with a different item on the second visible child can push the sticky one.
        val nextHeader = if (nextItem != null && nextItem != topChildPosition) nextChild else null

        canvas.save()

        // the next header pushes the sticky one up once it comes close enough
        canvas.translate(0f, when {
            nextHeader == null -> 0f
            with(ModelMapper) { nextHeader.findViewById<View>(headerView.id)?.visibility == View.GONE }
            -> kotlin.math.max(topChild.top, 0).toFloat()
            // Once the next header's top is within the sticky header's bottom plus an 8dp gap, the
            // translation is their difference. Example: next top 40, header bottom 48, gap 16
            // gives 40 - 64 = -24.
            with(nextHeader) {
                val height = with(ModelMapper) { 8.dpToPx }
                val headerHeight = headerView.bottom + height
                top <= headerHeight
            } -> with(nextHeader) { (top - (headerView.bottom + with(ModelMapper) { 8.dpToPx })).toFloat() }
            else -> kotlin.math.max(topChild.top, 0).toFloat()
        })

        headerView.draw(canvas)
        canvas.restore()

    }


    private val headerView: View
        get() = headerBinding.value.root


}
