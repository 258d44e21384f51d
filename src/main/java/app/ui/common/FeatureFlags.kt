package app.ui.common

import android.widget.ProgressBar
import app.course4.ItemStatus

/** Screen facts (tablet, orientation) and the status colours of progress bars. */
interface FeatureFlags {

    fun applyProgressColor(pb: ProgressBar, status: ItemStatus)

    fun isTablet(): Boolean

    fun isPortrait(): Boolean

    fun isLandscape(): Boolean

    // Screens rotate freely only on tablets; phones lock the orientation when this is false.
    fun isEnabled(): Boolean = isTablet()

    // Screens on a tablet are wide; in landscape they get side padding (BaseFragment.applyPadding).
    fun isWideScreen(): Boolean = isTablet()

    fun isSidePaddingEnabled(): Boolean = isLandscape()
}
