/*
 * Builds a new file search fragment, typed as NestedScrollable, on each call.
 */
package unifiedsearch

import app.coursedetails.NestedScrollable
import filesearch.FileSearchFragment

object FileSearchTabFactory : () -> NestedScrollable {
    override fun invoke(): NestedScrollable {
        return FileSearchFragment()
    }
}
