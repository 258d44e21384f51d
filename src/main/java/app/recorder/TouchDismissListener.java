/*
 * Closes a swiped-open RecyclerView row when the user touches outside it. It uses state shared
 * with a SwipeButtonCallback: the open row's position, a weak reference to the list, a queue of
 * positions to redraw and a gesture detector.
 */
package app.recorder;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mapping.ModelMapper;

public final class TouchDismissListener implements View.OnTouchListener {
    public final SwipeButtonCallback callback;

    public TouchDismissListener(SwipeButtonCallback swipeButtonCallback) {
        this.callback = swipeButtonCallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean consumed = false;
        SwipeButtonCallback swipeButtonCallback = this.callback;
        ModelMapper.checkParameterNotNull(swipeButtonCallback, "this$0");
        // A negative position means no row is open, so the touch passes through.
        if (swipeButtonCallback.swipedPosition >= 0) {
            Point point = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
            RecyclerView recyclerView = swipeButtonCallback.recyclerViewRef.get();
            RecyclerView.ViewHolder viewHolder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(swipeButtonCallback.swipedPosition);
            View view2 = viewHolder == null ? null : viewHolder.itemView;
            // If the open row's view cannot be found, the touch is consumed and the open position
            // is kept.
            if (view2 == null) {
                consumed = true;
            } else {
                Rect rect = new Rect();
                view2.getGlobalVisibleRect(rect);
                // Down, up and move (0, 1, 2) are tested by vertical position only. For a row
                // spanning y 200 to 300, y 250 reaches the gesture detector, while y 300 closes
                // the row.
                if (motionEvent.getAction() == 0 || motionEvent.getAction() == 1 || motionEvent.getAction() == 2) {
                    // touches outside the swiped row close it
                    if (rect.top >= point.y || rect.bottom <= point.y) {
                        swipeButtonCallback.pendingPositions.add(Integer.valueOf(swipeButtonCallback.swipedPosition));
                        swipeButtonCallback.swipedPosition = -1;
                        swipeButtonCallback.notifyPendingChanges();
                    } else {
                        swipeButtonCallback.gestureDetector.onTouchEvent(motionEvent);
                    }
                }
            }
        }
        return consumed;
    }
}
