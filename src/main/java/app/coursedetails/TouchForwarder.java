/*
 * Forwards every touch on the header area to the content scroll view, so a drag on the header
 * scrolls the content. It also treats a press and release at almost the same spot as a tap that
 * opens the description sheet. The event's Y is shifted by the header root view's Y; for example,
 * a touch at y=50 with the header at y=200 is sent on at y=250. The copy is taken from
 * MotionEvent's pool and recycled after both dispatches. The method returns true, so it consumes
 * every event.
 */
package app.coursedetails;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public final class TouchForwarder implements View.OnTouchListener {
    public final CourseDetailsFragment fragment;

    public TouchForwarder(CourseDetailsFragment courseDetailsFragment) {
        this.fragment = courseDetailsFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        final CourseDetailsFragment this_ = this.fragment;
        final CourseDetailsFragment.Companion companion = CourseDetailsFragment.Companion;
        Objects.requireNonNull(this_);
        final MotionEvent newEvent = MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), motionEvent.getAction(), motionEvent.getX(), motionEvent.getY() + this_.getBinding5().headerLayout.rootView.getY(), motionEvent.getMetaState());
        this_.getBinding5().contentScroll.dispatchTouchEvent(newEvent);
        this_.getBinding5().contentScroll.onTouchEvent(newEvent);
        newEvent.recycle();
        // The down coordinates are stored on the fragment. A later ACTION_UP counts as a tap only
        // if both coordinates are within 1.0 of those stored values.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this_.touchStartY = motionEvent.getX();
            this_.touchLastY = motionEvent.getY();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && Math.abs(motionEvent.getX() - this_.touchStartY) < 1.0f && Math.abs(motionEvent.getY() - this_.touchLastY) < 1.0f) {
            this_.showDescriptionSheet(null);
        }
        return true;
    }
}
