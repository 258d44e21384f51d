/*
 * A single click listener shared by five screens: the integer `which` picks the branch and decides
 * what `target` must be. With 0 it is a WeakReference to a CourseDetailsFragment, with 1 a
 * CourseListFragment, with 2 a ViewerErrorMessageFragment and with 3 a UnitTestBeginEndFragment.
 * Any other value expects a UnitVideoFragment. Each branch casts `target`, checks it for null and
 * calls back into that fragment.
 */
package app.coursedetails;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.courses.CourseListFragment;
import app.courses.CoursesAdapter;
import app.fileviewer.UnifiedFileViewerFragment;
import app.playback.UnitVideoFragment;
import app.test.UnitTestBeginEndFragment;
import app.ui.common.BottomSheet;
import viewer.error.ViewerErrorMessageFragment;
import filebrowser.ViewMode;

import java.lang.ref.WeakReference;

public final class ClickHandler implements View.OnClickListener {
    public final int which;
    public final Object target;

    /**
     * The two arguments must be paired: a `which` whose branch expects a different target type
     * fails with ClassCastException on the first click, not here.
     */
    public ClickHandler(Object ownerClass, int switchingField) {
        this.which = switchingField;
        this.target = ownerClass;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.which;
        final Object owner = this.target;
        // Switches on type accordingly and runs following code:
        switch (i) {
            case 0: {
                // Because the reference is weak, the listener does not keep the fragment alive. If
                // the fragment has already been collected, get() returns null and the click does
                // nothing.
                final WeakReference weakSelf = (WeakReference) owner;
                final CourseDetailsFragment.Companion companion = CourseDetailsFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weakSelf, "$weakSelf");
                final CourseDetailsFragment weakFragment = (CourseDetailsFragment) weakSelf.get();
                if (weakFragment != null) {
                    final BottomSheet completionSheet = weakFragment.completionSheet;
                    if (completionSheet != null) {
                        BottomSheet.BottomSheetDefaults.tryDismiss$default(completionSheet, false, null, 3, null);
                    }
                }
                return;
            }
            case 1: {
                final CourseListFragment owner_ = (CourseListFragment) owner;
                final kotlin.reflect.KProperty<Object>[] properties = CourseListFragment.bindingProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner_, "this$0");
                final ViewMode switchValue = owner_.getCourseFilter().getViewMode();
                // Only LIST switches to GRID. Any other current mode, GRID included, switches to
                // LIST, so repeated clicks alternate between the two.
                if (switchValue == ViewMode.LIST) {
                    owner_.getCourseFilter().setViewMode(ViewMode.GRID);
                } else {
                    owner_.getCourseFilter().setViewMode(ViewMode.LIST);
                }
                // The toggle is updated after the filter changes, so it reflects the new mode
                // before the adapter is touched below.
                owner_.updateLayoutToggle();
                // Refresh every item for the new view mode.
                final CoursesAdapter courseAdapter = owner_.adapter;
                final int itemCount = courseAdapter.e();
                courseAdapter.j.d(0, itemCount, null);
                return;
            }
            case 2: {
                final ViewerErrorMessageFragment owner__ = (ViewerErrorMessageFragment) owner;
                final ViewerErrorMessageFragment.Companion companion = ViewerErrorMessageFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner__, "this$0");
                final Fragment parent = owner__.getParentFragment();
                UnifiedFileViewerFragment parent_;
                // A parent that is null or of another type leaves `parent_` null, and the click
                // has no effect.
                if (parent instanceof UnifiedFileViewerFragment) {
                    parent_ = (UnifiedFileViewerFragment) parent;
                } else {
                    parent_ = null;
                }
                if (parent_ != null) {
                    parent_.requestStoragePermission();
                }
                return;
            }
            case 3: {
                final UnitTestBeginEndFragment owner_ = (UnitTestBeginEndFragment) owner;
                final UnitTestBeginEndFragment.Companion companion = UnitTestBeginEndFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner_, "this$0");
                owner_.getCameraManager().start();
                return;
            }
            // Every `which` outside 0 to 3 lands here, so for example 7 also goes to the video
            // branch.
            default: {
                final UnitVideoFragment owner_ = (UnitVideoFragment) owner;
                final UnitVideoFragment.Factory factory = UnitVideoFragment.factory;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner_, "this$0");
                // The controller is shown first, and updateControls runs afterwards.
                owner_.showControllerIfFullScreen();
                UnitVideoFragment.updateControls(owner_, false, false, 3);
                return;
            }
        }
    }
}
