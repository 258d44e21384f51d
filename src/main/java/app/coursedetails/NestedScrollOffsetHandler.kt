package app.coursedetails

import android.view.ViewGroup

internal class NestedScrollOffsetHandler(private val f: CourseDetailsFragment) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        // Any throwable, such as a failed layout-params cast, is swallowed and leaves the margin
        // unchanged.
        try {
            val appBar = f.binding.courseOverview.root
            val maxOffset = appBar.height

            // Shift the overview up by the scroll offset, at most by its own height
            var resolved = offset
            // Clamp to the overview's height, e.g. offset 500 with height 300 gives margin -300.
            if (resolved > maxOffset) resolved = maxOffset

            val params = appBar.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = -resolved
            appBar.layoutParams = params
        } catch (_: Throwable) {
        }
    }
}
