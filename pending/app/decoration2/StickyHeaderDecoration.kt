/*
 * Draws one floating section header over the top of a RecyclerView on every frame. Each pass reads
 * the adapter entry of the first visible child and sets the title to the first letter of its
 * title. It then measures, lays out and draws a header view that is inflated once and never
 * attached. When the second visible child is a header row that has reached the floating header,
 * the floating header is shifted up. The header's width and edges carry over between frames and
 * change only when the first child is itself a header row.
 */
package app.decoration2

import android.graphics.Canvas
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RecipientAction
import app.ilt.IltSessionJoinClickHandler
import ui.binding.SectionHeaderBinding
import kotlin.math.max

// View type of the adapter entries that act as section headers
private const val VIEW_TYPE_HEADER = 3

class StickyHeaderDecoration(
    private val adapter: RecipientAction<*>,
        view: View
) : RecyclerView.ItemDecoration() {

    /**
     * There is no parent, so this view is only measured, laid out and drawn by hand below.
     */
    private val headerBinding: SectionHeaderBinding by lazy {
        SectionHeaderBinding.inflate(LayoutInflater.from(view.context), null, false)
    }

    private val headerView: View
        get() = headerBinding.root

    /**
     * The last header row's geometry is kept here and reused while other row types are first, so
     * the width stays 0 until a header row has been first.
     */
    var headerWidth = 0
    var headerLeft = 0
    var headerRight = 0

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val firstChildInGroup = parent.getChildAt(0)
        val secondChildInGroup = parent.getChildAt(1)

        val firstPosition = parent.getChildAdapterPosition(firstChildInGroup)

        val firstEntry = adapter.items.getOrNull(firstPosition)

        if (firstEntry?.viewType == VIEW_TYPE_HEADER) {
            headerWidth = firstChildInGroup.width
            headerLeft = firstChildInGroup.left
            headerRight = firstChildInGroup.right
        }
        // For example, a title of "algebra" gives "A", while an item of another type or a null
        // title gives empty text.
        val title = (firstEntry?.item as? IltSessionJoinClickHandler)?.title?.take(1)?.uppercase() ?: ""

        headerBinding.sectionTitle.text = title
        headerBinding.dividerBottom.visibility = View.GONE
        val paddingStart = parent.paddingLeft
        val paddingEnd = parent.paddingRight

        if (firstChildInGroup != null) {
            // The width is exact and the height unbounded, so measuredHeight is the header's
            // natural height.
            headerView.measure(
                    View.MeasureSpec.makeMeasureSpec(headerWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                              )
            headerView.layout(headerLeft, 0, headerRight, headerView.measuredHeight)
            headerView.setPadding(
                    paddingStart,
                    headerView.paddingTop,
                    paddingEnd,
                    headerView.paddingBottom
                                 )
        }
        val secondPosition = parent.getChildAdapterPosition(secondChildInGroup)

        val secondEntry = adapter.items.getOrNull(secondPosition)
        val nextHeader = secondChildInGroup.takeIf { secondEntry?.viewType == VIEW_TYPE_HEADER }

        // Saving and restoring keeps the translation from affecting anything drawn on the canvas
        // afterwards.
        canvas.save()

        val translateY = if (nextHeader == null) {
            0f
        } else {
            // This is 8dp in pixels, for example 16 px at density 2.
            val offset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    headerBinding.root.context.resources.displayMetrics
                                                  ).toInt()
            // For example, a 40 px header plus a 16 px gap puts the trigger line at 56, so a next
            // header at top 30 gives a translation of -26.
            val top = headerView.bottom.plus(offset)
            val headerInNext = nextHeader.findViewById<View>(headerView.id)
            // The next header pushes the sticky one up once it reaches it
            if (headerInNext?.visibility != View.GONE && nextHeader.top <= top) {
                (nextHeader.top - top).toFloat()
            } else {
                // A first child scrolled partly off (negative top) pins the header at 0, and a
                // positive top moves it down with the row.
                max(firstChildInGroup?.top ?: 0, 0).toFloat()
            }
        }
        canvas.translate(0f, translateY)
        headerView.draw(canvas)
        canvas.restore()
    }
}
