/*
 * Inflates the course category layout without a parent and wraps it in its binding, making a new
 * header on each call.
 */
package app.courses

import android.view.LayoutInflater
import com.ixnolor.android.application.R
import ui.binding.CourseCategoryBinding

internal class CourseCategoryHeaderInflater(private val fragment: CourseListFragment): () -> CourseCategoryBinding {
    override fun invoke() = CourseCategoryBinding.bind(
        LayoutInflater
            .from(fragment.context)
            .inflate(R.layout.reusable_item_course_category, null, false)
    )
}
