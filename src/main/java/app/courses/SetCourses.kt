package app.courses

import androidx.recyclerview.widget.DiffUtil
import catalog.CatalogItem
import catalog.Category
import catalog.Course
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * The item list and the diff are built on the caller's dispatcher; the adapter's list is changed,
 * and the change notified, on Main, where the RecyclerView reads it.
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

    // The first fill uses a full refresh: no animations, and no onDataSetChanged call.
    if (adapter.courses.isEmpty()) {
        withContext(Dispatchers.Main) {
            adapter.courses.addAll(coursesList)
            adapter.notifyDataSetChanged()
        }
    } else {
        // The callback reads adapter.courses directly, so the diff must finish before the list is
        // cleared.
        val coursesDiff = DiffUtil.calculateDiff(CoursesAdapter.CourseDiffCallback(adapter.courses, coursesList), true)

        withContext(Dispatchers.Main) {
            adapter.courses.clear()
            adapter.courses.addAll(coursesList)
            // If the adapter has been collected, neither the updates nor onDataSetChanged are
            // delivered.
            adapterRef.get()?.let {
                coursesDiff.dispatchUpdatesTo(it)
                adapter.onDataSetChanged?.invoke()
            }
        }
    }
}
