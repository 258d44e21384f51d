/*
 * Turns a list of courses into CoursesAdapter items, optionally with a category header in front of
 * each group, then installs them and notifies the RecyclerView on the main dispatcher. An empty
 * adapter gets a full refresh. Otherwise a diff against the old contents drives the updates, and
 * onDataSetChanged runs afterwards.
 */
package app.courses

import androidx.recyclerview.widget.DiffUtil
import catalog.CatalogItem
import catalog.Category
import catalog.Course
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * The list is written through adapter, while the diff is dispatched to the adapter held by
 * adapterRef, and that step is skipped if the reference has been cleared.
 */
internal suspend fun setCourses(adapter: CoursesAdapter, courses: List<Course>, useCategories: Boolean, adapterRef: WeakReference<CoursesAdapter>) {
    val coursesList: List<CatalogItem> = if (!useCategories) {
        courses.map {
            CatalogItem.CourseItem(it)
        }
    } else courses.fold(ArrayList<CatalogItem>()) { acc, course ->
        acc.apply {
            CatalogItem.CourseItem(course).let {
                // A category header starts each run of courses sharing a category
                val previousCategoryId = (acc.lastOrNull() as? CatalogItem.CourseItem)?.course?.categoryId
                if (previousCategoryId == null || course.categoryId != previousCategoryId) {
                    add(CatalogItem.CategoryItem(Category(course)))
                }
                add(it)
            }
        }
    }

    if (adapter.courses.isEmpty()) {
        adapter.courses.addAll(coursesList)

        withContext(Dispatchers.Main) {
            adapter.notifyDataSetChanged()
        }
    } else {
        // The diff runs before clear because the callback reads adapter.courses directly. Passing
        // true also detects moved items.
        val coursesDiff = DiffUtil.calculateDiff(CoursesAdapter.CourseDiffCallback(adapter.courses, coursesList), true)
        adapter.courses.clear()
        adapter.courses.addAll(coursesList)

        withContext(Dispatchers.Main) {
            adapterRef.get()?.let {
                coursesDiff.dispatchUpdatesTo(it)
                adapter.onDataSetChanged?.invoke()
            }
        }
    }
}
