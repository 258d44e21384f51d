/*
 * Draws a sticky section header over a RecyclerView of units. The header layout is inflated once,
 * filled with the name of the unit mapped to the topmost visible item, sized to the first child's
 * width and padded like the list. When the next child maps to a different unit, the header is
 * shifted up, so the incoming section pushes it off the top.
 */
package app.decoration

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.courseunit.UnitsAdapter
import com.ixnolor.android.application.R
import ui.binding.SectionDividerBinding

@SuppressLint("InflateParams")
internal class UnitDividerDecoration(private val adapter: UnitsAdapter, view: View) : RecyclerView.ItemDecoration() {
    /**
     * Inflated lazily with no parent, so it is never attached to the list and is only drawn by
     * hand onto the canvas.
     */
    private val headerBinding: SectionDividerBinding by lazy(HeaderInflater(view))

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val firstChild = parent.getChildAt(0)
        val topChild = parent.getChildAt(1)
        // find the top most child view under the separator
        val view = parent.findChildViewUnder(0f, 0f) ?: return

        val pos = parent.getChildAdapterPosition(view)
        val unitIndex = adapter.unitIndexMap[pos]

        // The saved header bounds change only when the top item has a unit entry; otherwise the
        // last bounds are reused.
        if (adapter.unitIndexMap[pos] != null) {
            headerWidth = firstChild.width
            headerLeft = firstChild.left
            headerRight = firstChild.right
        }

        headerBinding.title.text = unitIndex?.name

        val paddingLeft = parent.paddingLeft
        val paddingRight = parent.paddingRight

        if (firstChild != null) {
            headerView.measure(View.MeasureSpec.makeMeasureSpec(headerWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            headerView.layout(headerLeft, 0, headerRight, headerView.measuredHeight)
            headerView.setPadding(paddingLeft, headerView.paddingTop, paddingRight, headerView.paddingBottom)
        }

        val next = adapter.unitIndexMap[parent.getChildAdapterPosition(topChild)]
        val sameUnit = next == unitIndex
        val drawHeader = unitIndex != null

        if (drawHeader) {
            canvas.save()
            if (next != null && !sameUnit) {
                // Example: with a header height of 40 and the next child's top at 25, the shift is
                // -15; once that top is 40 or more, the shift stays at 0.
                canvas.translate(0f, minOf(0, topChild.top - headerView.measuredHeight).toFloat())
            }
            headerView.draw(canvas)
            canvas.restore()
        }
    }

    private val headerView: View
        get() = headerBinding.root

    private class HeaderInflater(private val view: View) : () -> SectionDividerBinding {
        override fun invoke(): SectionDividerBinding {
            return SectionDividerBinding.bind(LayoutInflater.from(view.context).inflate(R.layout.item_unit_divider, null, false))
        }
    }

    /**
     * These start at 0, so until an item with a unit entry is seen, the header is measured with no
     * width.
     */
    private var headerWidth: Int = 0
    private var headerLeft: Int = 0
    private var headerRight: Int = 0
}
