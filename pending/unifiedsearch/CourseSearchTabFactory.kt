package unifiedsearch

import androidx.fragment.app.Fragment

/**
 * Builds a new CourseSearchFragment on every call, so pages never share an instance.
 */
object CourseSearchTabFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return coursesearch.CourseSearchFragment()
    }
}
