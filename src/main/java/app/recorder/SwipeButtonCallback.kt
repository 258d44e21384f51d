/*
 * Reveals a row of buttons behind a list item swiped toward START, draws them on every frame and
 * routes taps on them to their click actions. The constructor attaches an ItemTouchHelper and
 * hands the RecyclerView's touches to TouchDismissListener. Buttons are built once per adapter
 * position through createButtons and cached until a swipe completes. onSwiped then fixes the
 * active button list, raises the swipe threshold and queues the previously opened position so
 * notifyPendingChanges can redraw it. Subclasses decide which holders may swipe and which buttons
 * they get.
 */
package app.recorder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.mapping.ModelMapper.dpToPx
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue
import ui.VisualUserStepsPresenter

@SuppressLint("ClickableViewAccessibility")
abstract class SwipeButtonCallback(context: Context, recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

    /**
     * Held weakly so the callback does not keep the list alive. Once the list is gone,
     * notifyPendingChanges skips every queued position.
     */
    @JvmField val recyclerViewRef = WeakReference(recyclerView)

    private var buttons: List<SwipeButton> = ArrayList()
    @JvmField val gestureDetector: GestureDetector
    /**
     * -1 means no item is open; onChildDraw also stores negative positions here.
     */
    @JvmField var swipedPosition = -1
    private var swipeThreshold = 0.5f
    private val buttonsByPosition = mutableMapOf<Int, List<SwipeButton>>()
    /**
     * Its add ignores positions already queued, so one position is notified only once per drain.
     */
    @JvmField val pendingPositions: Queue<Int> = UniqueIntQueue()
    private var buttonWidth: Int

    init {
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // Hit-tests each button's last drawn bounds and calls the first match with the
            // position recorded at draw time. The tap is consumed whether or not a button was hit.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                for (button in buttons) {
                    val x1 = e.x
                    val y1 = e.y
                    val canTouch = button.bounds?.contains(x1, y1) == true
                    if (canTouch) {
                        button.clickListener(button.position)
                        return true
                    }
                }
                return true
            }
        }

        gestureDetector = GestureDetector(context, gestureListener)

        // Default per-button width until a swipe measures real buttons.
        buttonWidth = 50.dpToPx

        val referencedView = recyclerViewRef.get()

        ItemTouchHelper(this).attachToRecyclerView(referencedView)

        recyclerView.setOnTouchListener(TouchDismissListener(this))

    }

    abstract fun canSwipe(viewHolder: RecyclerView.ViewHolder): Boolean


    abstract fun createButtons(viewHolder: RecyclerView.ViewHolder, buttons: MutableList<SwipeButton>)

    override fun getSwipeEscapeVelocity(value: Float): Float {
        // Scales the helper's default by 0.1.
        return value * 0.1f
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    override fun getSwipeVelocityThreshold(value: Float): Float {
        // Scales the helper's default by 10.
        return value * 10f
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        val position = viewHolder.bindingAdapterPosition
        val itemView = viewHolder.itemView

        // A holder with no adapter position is recorded, and nothing is drawn for it, including
        // the super call.
        if (position < 0) {
            swipedPosition = position
            return
        }

        var newDx = dX

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            // START is to the right in RTL, so dX is positive there. Multiplying by direction
            // makes this test mean "toward START" in both layouts.
            val direction =  if(VisualUserStepsPresenter.isRtl) -1 else 1

            if (direction * dX < 0) {

                val newButtons = ArrayList<SwipeButton>()
                var buttons0: List<SwipeButton> = newButtons

                // On the first frame for a position the buttons are built and measured. buttons0
                // is the same list that createButtons fills, so the cache holds the filled list.
                if (!buttonsByPosition.containsKey(position)) {
                    createButtons(viewHolder, newButtons)
                    buttonsByPosition[position] = buttons0
                    val paint = Paint()
                    var buttonsWidth = 0f

                    for (button in buttons0) {
                        // Image buttons add nothing to the measured text width.
                        val isImage = button.icon?.width != null

                        if (isImage) {
                            continue
                        }

                        paint.textSize = button.textSize.toFloat()
                        buttonsWidth += paint.measureText(button.text)
                    }

                    // Text widths plus 20dp of padding on each side, floored at a per-button
                    // minimum; one width is then used for every button. Example: texts totalling
                    // 100px with 20dp = 40px give 180.
                    val calculated = (buttonsWidth + (20.dpToPx * 2)).toInt()
                    val min = buttons.size * 50.dpToPx

                    buttonWidth = if (calculated < min) min else calculated

                } else {
                    // Uses the cached list, falling back to the empty new list if the cache is
                    // empty.
                    buttons0 = buttonsByPosition[position].orEmpty().ifEmpty { buttons0 }
                }

                // Scales finger travel so that a full item-width drag reveals exactly buttonWidth
                // times the button count. Example: width 150, 2 buttons, item 600px, dX -300 gives
                // -150, or 75px per button.
                val xDisplacement = (buttonWidth * buttons0.size) * dX / itemView.width
                newDx = xDisplacement

                if (VisualUserStepsPresenter.isRtl){
                     // RTL lays the buttons out rightward from the item's left edge, where
                     // xDisplacement is positive.
                     var right = itemView.left.toFloat()
                    val dButtonWidth = xDisplacement / buttons0.size
                    for (button in buttons0) {
                        val left = right + dButtonWidth
                        button.draw(canvas, RectF(right, itemView.top.toFloat(), left, itemView.bottom.toFloat()), position)
                        right = left
                    }
                }else {
                     // LTR lays the buttons out leftward from the right edge, negating the
                     // negative displacement into a positive width.
                     var right = itemView.right.toFloat()
                    val dButtonWidth = (-1 * xDisplacement) / buttons0.size
                    for (button in buttons0) {
                        val left = right - dButtonWidth
                        button.draw(canvas, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), position)
                        right = left
                    }
                }

            }

        }

        // The scaled dX moves the item only as far as its buttons are revealed.
        super.onChildDraw(canvas, recyclerView, viewHolder, newDx, dY, actionState, isCurrentlyActive)

    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        if(!canSwipe(viewHolder)) return

        val position: Int = viewHolder.bindingAdapterPosition
        // The previously open position is queued to be redrawn. The -1 sentinel is queued too but
        // dropped in notifyPendingChanges.
        if (swipedPosition != position) {
            pendingPositions.add(swipedPosition)
        }
        swipedPosition = position

        val buttonList = buttonsByPosition[position]

        buttons = buttonList ?: mutableListOf()

        // Clearing the cache makes the next swipe rebuild its buttons, while the open item keeps
        // its list in buttons.
        buttonsByPosition.clear()
        if (buttons.isEmpty()) {
            return
        }

        // ItemTouchHelper multiplies this by the item width, so a value this large cannot be
        // crossed by drag distance alone.
        swipeThreshold = 0.5f * buttonWidth

        notifyPendingChanges()
    }


    /**
     * Serialized on this instance so two callers do not drain the queue at once.
     */
    @Synchronized
    fun notifyPendingChanges() {
        while (!pendingPositions.isEmpty()) {
            val pos = pendingPositions.poll() ?: return

            if (pos > -1) {
                // A missing list or adapter still drains the queue rather than stopping.
                val recyclerView = recyclerViewRef.get() ?: continue
                val adapter = recyclerView.adapter ?: continue
                adapter.notifyItemChanged(pos)
            }
        }
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 directions disables swiping for the holder.
        return if (!canSwipe(viewHolder)) {
            0
        } else super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Dragging is off (the constructor passes 0 drag directions), so moves are always refused.
        return false
    }

    /**
     * Holds a button's look and click action. draw records where and for which position it was
     * last painted, for tap hit-testing.
     */
    class SwipeButton(
        val text: String,
        val color: Int,
        val icon: Bitmap?,
        val cornerRadius: Float,
        val clickListener: (Int) -> Unit
    ){
        var position: Int = 0
        var bounds: RectF? = null
        val textSize: Int = 16.dpToPx

        fun draw(canvas: Canvas, bounds: RectF, position: Int){

            with(Paint()){

                color = this@SwipeButton.color

                // addRoundRect takes radius pairs for top-left, top-right, bottom-right and
                // bottom-left. LTR buttons get rounded right corners; RTL buttons get rounded left
                // corners.
                val radii: FloatArray = run {
                    if(VisualUserStepsPresenter.isRtl){
                        floatArrayOf(
                            cornerRadius, cornerRadius,
                            0f,0f,
                            0f,0f,
                            cornerRadius, cornerRadius,
                        )
                    }else {
                        floatArrayOf(
                            0f,0f,
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            0f,0f
                        )
                    }
                }

                val path = Path().apply {
                    addRoundRect(bounds, radii, Path.Direction.CW)
                }

                canvas.drawPath(path, this)

                color = Color.WHITE

                if (icon != null) {
                    val iconBounds = Rect(
                        0,
                        0,
                        (icon.getScaledWidth(canvas)),
                        (icon.getScaledHeight(canvas))
                    )

                    val height = bounds.height()
                    val width = bounds.width()

                    // Centres the bitmap in bounds: y works out to height/2 minus half the bitmap
                    // height, which is its top edge.
                    val x = (width / 2f) - (iconBounds.width() / 2f) - iconBounds.left
                    val y = (height / 2f) + (iconBounds.height() / 2f) - iconBounds.bottom

                    canvas.drawBitmap(icon, bounds.left + x, bounds.top + y, this)

                } else {
                    textSize = this@SwipeButton.textSize.toFloat()

                    val textBounds = Rect()
                    val height = bounds.height()
                    val width = bounds.width()

                    this@with.textAlign = Paint.Align.LEFT
                    getTextBounds(text, 0, text.length, textBounds)

                    // Centres the text bounds. y is a baseline, so subtracting textBounds.bottom
                    // lifts descenders back into the centre.
                    val x = (width / 2f) - (textBounds.width() / 2f) - textBounds.left
                    val y = (height / 2f) + (textBounds.height() / 2f) - textBounds.bottom

                    canvas.drawText(text, bounds.left + x, bounds.top + y, this)

                }

                // Saved for onSingleTapConfirmed's hit test.
                this@SwipeButton.bounds = bounds
                this@SwipeButton.position = position
            }
        }
    }

    // Queue that ignores positions it already holds
    class UniqueIntQueue : LinkedList<Int>() {
        /**
         * Only this add is filtered; other insert methods of LinkedList still accept duplicates.
         */
        override fun add(element: Int): Boolean {
            return if (!contains(element)) {
                super.add(element)
            } else {
                false
            }
        }

        override fun contains(element: Int): Boolean = super.contains(element)
        override fun remove(element: Int): Boolean = super.remove(element)

        override fun indexOf(element: Int): Int = super.indexOf(element)
        override fun lastIndexOf(element: Int): Int = super.lastIndexOf(element)
    }

}
