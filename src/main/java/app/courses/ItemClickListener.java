/*
 * Click listener shared by a course list and a session list, with caseIndex deciding how view and
 * item are cast. Case 0 pushes the course into the adapter's resumeClicks, and any other index
 * pushes the session item into the view holder's statusClicks.
 */
package app.courses;

import android.view.View;

import app.ilt.SessionItemModel;
import app.ilt.SessionViewHolder;
import catalog.Course;

public final class ItemClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Holds the CoursesAdapter in case 0 and the SessionViewHolder otherwise; item is the matching
     * Course or SessionItemModel.
     */
    public final Object view;
    public final Object item;

    public ItemClickListener(Object obj, Object obj2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                CoursesAdapter this$0 = (CoursesAdapter) this.view;
                Course course = (Course) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(course, "$course");
                // Unlike CourseClickListener, this path does not look at isNew or isStarted, and
                // every click here goes to resumeClicks.
                this$0.getResumeClicks().onNext(course);
                return;
            default:
                SessionViewHolder viewHolder = (SessionViewHolder) this.view;
                SessionItemModel item = (SessionItemModel) this.item;
                int invalidId = SessionViewHolder.INVALID_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                viewHolder.getStatusClicks().onNext(item);
                return;
        }
    }
}
