/*
 * Base search fragment that caps paging at 40 and makes the sync state listener visible on each
 * resume.
 */
package unifiedsearch

import coursedetails.AbstractCourseFragment as BaseCourseDetailsFragment
import app.ui.common.SyncStateListener
import org.koin.android.ext.android.inject

abstract class BaseSearchFragment(layout: Int) : BaseCourseDetailsFragment(layout) {
    private val syncStateListener: SyncStateListener by inject()
    /**
     * Nullable to match the override, but it is never reassigned here.
     */
    private var pagingLimit: Int? = 40

    override fun getPagingLimit(): Int? {
        return pagingLimit
    }

    override fun onResume() {
        super.onResume()
        syncStateListener.setVisible(true)
    }
}
