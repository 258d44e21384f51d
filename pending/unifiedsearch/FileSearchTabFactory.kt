package unifiedsearch

import androidx.fragment.app.Fragment
import filesearch.FileSearchFragment

/**
 * Builds a new FileSearchFragment on every call, so pages never share an instance.
 */
object FileSearchTabFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return FileSearchFragment()
    }
}
