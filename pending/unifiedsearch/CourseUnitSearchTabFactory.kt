package unifiedsearch

import androidx.fragment.app.Fragment

/**
 * Builds a new CourseUnitSearchFragment on every call, so pages never share an instance.
 */
object CourseUnitSearchTabFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return unitsearch.CourseUnitSearchFragment()
    }
}
