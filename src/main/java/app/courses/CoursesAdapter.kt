/*
 * Feeds a RecyclerView from one flat list of catalog items, where category headers and course rows
 * are mixed and each course row is drawn as a list card or a grid card depending on viewMode.
 * setCourses fills `courses` and then notifies the adapter, and every callback reads that same
 * list by position. getItemViewType picks the layout from the item kind and viewMode.
 * onCreateViewHolder inflates the layout and builds its binding by hand, and onBindViewHolder
 * fills the views through CourseRowBinder and sends taps out through the PublishSubjects.
 * CourseDiffCallback lets setCourses turn a replacement list into fine-grained updates.
 */
package app.courses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ui.adapters.BaseAdapter
import app.courserow.CourseRowBinder
import app.courserow.ResumeLabelHelper
import io.reactivex.rxjava3.subjects.PublishSubject
import app.recorder.IndexedProvider
import catalog.CatalogItem
import catalog.Course
import com.google.android.material.imageview.ShapeableImageView
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.legacy.util.view.FadingEdgeTextView
import filebrowser.ViewMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import com.ixnolor.android.application.databinding.CardContentBinding
import ui.binding.CardWithContentBinding
import ui.binding.CourseCategoryBinding
import com.ixnolor.android.application.databinding.ItemCourseGridBinding as CourseGridItemBinding

class CoursesAdapter(
    fragment: Fragment
) : BaseAdapter<RecyclerView.ViewHolder>(fragment), IndexedProvider<CatalogItem.CategoryItem?>, KoinComponent {
    /**
     * Backs every position: item lookup, count, ids, view types and binding all read it, and
     * setCourses replaces its whole contents before it notifies.
     */
    val courses = ArrayList<CatalogItem>()

    var coursesFilter: Job? = null
    /**
     * Applies to course rows only, since category rows ignore it. getItemViewType and
     * onBindViewHolder both read it, and a holder created under the other mode is skipped at bind
     * time.
     */
    var viewMode: ViewMode = ViewMode.LIST
    /**
     * Called by setCourses only after a diff has been dispatched, so the first fill of an empty
     * adapter does not call it.
     */
    var onDataSetChanged: (() -> Unit)? = null

    val courseClicks = PublishSubject.create<Course>()
    /**
     * Emits the bound course when the whole row or grid card is tapped, in both view modes.
     */
    val resumeClicks = PublishSubject.create<Course>()

    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    init {
        // With PREVENT_WHEN_EMPTY, RecyclerView waits until the adapter has items before it
        // restores a saved scroll position, so restoration happens once setCourses has filled
        // `courses`.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Gives null for positions out of range and for course rows, so callers only ever receive
     * category headers.
     */
    override fun itemAt(position: Int): CatalogItem.CategoryItem? = courses.getOrNull(position) as? CatalogItem.CategoryItem

    override fun getItemCount(): Int = courses.size

    // Categories get negated ids; positions without an item fall back to a random negative id
    override fun getItemId(position: Int): Long = runCatching { courses.getOrNull(position) }.getOrNull()?.let {
        (if (it is CatalogItem.CategoryItem) -it.number else it.number).toLong()
    } ?: (-Long.MAX_VALUE..-1000L).random()

    /**
     * Headers always get CATEGORY. Other positions, including out-of-range ones, follow viewMode,
     * so a course in GRID mode gets GRID's ordinal, 1.
     */
    override fun getItemViewType(position: Int): Int = if (courses.getOrNull(position) is CatalogItem.CategoryItem) {
        ViewType.CATEGORY.ordinal
    } else when (viewMode) {
        ViewMode.LIST -> ViewType.LIST.ordinal
        ViewMode.GRID -> ViewType.GRID.ordinal
    }

    /**
     * Returns without touching the holder when the position has no item or the holder's class does
     * not match the item and the current viewMode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = courses.getOrNull(position) ?: return
        if (item is CatalogItem.CategoryItem) {
            (holder as? CategoryViewHolder)?.let { categoryHolder ->
                item.category.let { category ->
                    categoryHolder.categoryBinding.categoryName.text = category.name
                }
            }
        } else if (item is CatalogItem.CourseItem) {
            when (viewMode) {
                ViewMode.LIST -> {
                    val listHolder = holder as? CourseListViewHolder ?: return
                    val course = item.course

                    // `content` is the inner ConstraintLayout binding that onCreateViewHolder
                    // assembled for list cards.
                    with(listHolder.listBinding.content) {
                        textTitle.text = course.title
                        textDescription.text = course.description

                        CourseRowBinder.instance.bindProgress(progressbar, progressPercentage, imageStatus, course)
                        CourseRowBinder.instance.bindImage(image, course.imageUrl)

                        // The button may be null because button_resume is looked up as optional.
                        // In offline mode it is hidden, otherwise it is labelled by
                        // ResumeLabelHelper and shown.
                        button?.let {
                            if (CourseRowBinder.appConfigLazy.value.isOfflineMode) {
                                it.visibility = View.GONE
                            } else {
                                CourseRowBinder.instance.bindButton(it, ResumeLabelHelper.resumeLabel(course, emptyList()))
                                it.visibility = View.VISIBLE
                            }
                        }

                        // List rows show availability only when the feature flag allows it.
                        CourseRowBinder.instance.bindAvailability(
                            textAvailability,
                            course,
                            CourseRowBinder.featureFlagsLazy.value.isCourseAvailabilityShown
                        )
                    }

                    // Listeners are set again on every bind, which replaces those from the
                    // holder's previous item, so a recycled view reports the course it now shows.
                    listHolder.view.setOnClickListener { resumeClicks.onNext(course) }

                    // A button tap goes to CourseClickListener along with this adapter, separate
                    // from the row tap above.
                    listHolder.listBinding.content.button?.setOnClickListener(CourseClickListener(course, this))
                }

                ViewMode.GRID -> {
                    val gridHolder = holder as? CourseGridViewHolder ?: return
                    val course = item.course

                    with(gridHolder.gridBinding) {
                        textTitle.text = course.title
                        CourseRowBinder.instance.bindProgress(progressbar, progressPercentage, imageStatus, course)
                        CourseRowBinder.instance.bindImage(image, course.imageUrl)
                        // Grid cards always pass false here, whatever the feature flag says.
                        CourseRowBinder.instance.bindAvailability(textAvailability, course, false)
                    }

                    gridHolder.view.setOnClickListener { resumeClicks.onNext(course) }
                }
            }
        }
    }

    /**
     * Builds bindings by looking up each required child in a fixed order. missingId tracks the id
     * being tried, so the first lookup that returns null is named in a NullPointerException
     * through its resource name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ViewType.CATEGORY.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.reusable_item_course_category, parent, false)
            return CategoryViewHolder(view, CourseCategoryBinding.bind(view))
        }

        // Any viewType other than LIST, which after the CATEGORY check means GRID, inflates the
        // grid layout.
        val view = LayoutInflater.from(parent.context).inflate(
            if (viewType == ViewType.LIST.ordinal) R.layout.item_course_list else R.layout.item_course_grid,
            parent,
            false
        )
        if (viewType == ViewType.LIST.ordinal) {
            val contentId = R.id.content
            // List cards nest their widgets inside a `content` child, so every later lookup
            // searches that child rather than the card root.
            val content = ViewBindings.findChildViewById<View>(view, contentId)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(contentId))
            // button_resume and course_divider are optional and may be null in the binding. Every
            // lookup after them is required.
            val buttonResume = ViewBindings.findChildViewById<Button>(content, R.id.button_resume)
            val courseDivider = ViewBindings.findChildViewById<View>(content, R.id.course_divider)
            // For example, if image is absent, guideline_end and guideline_start were found,
            // missingId is image's id, and the final throw names image.
            var missingId = R.id.guideline_end
            val guidelineEnd = ViewBindings.findChildViewById<Guideline>(content, missingId)
            if (guidelineEnd != null) {
                missingId = R.id.guideline_start
                val guidelineStart = ViewBindings.findChildViewById<Guideline>(content, missingId)
                if (guidelineStart != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById<ShapeableImageView>(content, missingId)
                    if (image != null) {
                        missingId = R.id.image_status
                        val imageStatus = ViewBindings.findChildViewById<ImageView>(content, missingId)
                        if (imageStatus != null) {
                            missingId = R.id.progress_percentage
                            val progressPercentage = ViewBindings.findChildViewById<TextView>(content, missingId)
                            if (progressPercentage != null) {
                                missingId = R.id.progressbar
                                val progressbar = ViewBindings.findChildViewById<ProgressBar>(content, missingId)
                                if (progressbar != null) {
                                    missingId = R.id.text_availability
                                    val textAvailability = ViewBindings.findChildViewById<AppCompatTextView>(content, missingId)
                                    if (textAvailability != null) {
                                        missingId = R.id.text_description
                                        val textDescription = ViewBindings.findChildViewById<FadingEdgeTextView>(content, missingId)
                                        if (textDescription != null) {
                                            missingId = R.id.text_group
                                            val textGroup = ViewBindings.findChildViewById<Flow>(content, missingId)
                                            if (textGroup != null) {
                                                missingId = R.id.text_title
                                                val textTitle = ViewBindings.findChildViewById<TextView>(content, missingId)
                                                if (textTitle != null) {
                                                    // A `content` of another type fails this cast with a
                                                    // ClassCastException instead of the
                                                    // NullPointerException below.
                                                    val contentBinding = CardContentBinding(
                                                        content as ConstraintLayout,
                                                        buttonResume,
                                                        courseDivider,
                                                        guidelineEnd,
                                                        guidelineStart,
                                                        image,
                                                        imageStatus,
                                                        progressPercentage,
                                                        progressbar,
                                                        textAvailability,
                                                        textDescription,
                                                        textGroup,
                                                        textTitle
                                                    )
                                                    // The same CardView is passed as both the root and
                                                    // the card of CardWithContentBinding.
                                                    val card = view as CardView
                                                    return CourseListViewHolder(view, CardWithContentBinding(card, contentBinding, card))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the required lookups in the chain above returned null.
            throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(missingId))
        }

        // Grid cards search the inflated root directly, with the same missingId bookkeeping, and
        // none of these views is optional.
        var missingId = R.id.course_container
        val courseContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
        if (courseContainer != null) {
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId)
            if (image != null) {
                missingId = R.id.image_status
                val imageStatus = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (imageStatus != null) {
                    missingId = R.id.progress_percentage
                    val progressPercentage = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (progressPercentage != null) {
                        missingId = R.id.progressbar
                        val progressbar = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
                        if (progressbar != null) {
                            missingId = R.id.text_availability
                            val textAvailability = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                            if (textAvailability != null) {
                                missingId = R.id.text_description
                                val textDescription = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (textDescription != null) {
                                    missingId = R.id.text_title
                                    val textTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (textTitle != null) {
                                        val card = view as CardView
                                        return CourseGridViewHolder(
                                            view,
                                            CourseGridItemBinding(
                                                card,
                                                courseContainer,
                                                image,
                                                imageStatus,
                                                progressPercentage,
                                                progressbar,
                                                textAvailability,
                                                textDescription,
                                                textTitle
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    // The ordinal is used as the RecyclerView view type
    private enum class ViewType { LIST, GRID, CATEGORY }

    /**
     * Base holder for both course layouts. It exposes the root view that receives the row-tap
     * listener.
     */
    open inner class CourseViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    inner class CourseListViewHolder(view: View, val listBinding: CardWithContentBinding) : CourseViewHolder(view)

    inner class CourseGridViewHolder(view: View, val gridBinding: CourseGridItemBinding) : CourseViewHolder(view)

    inner class CategoryViewHolder(itemView: View, val categoryBinding: CourseCategoryBinding) : RecyclerView.ViewHolder(itemView)

    /**
     * setCourses builds it with the adapter's live list as oldCourses. It keeps that reference, so
     * the old list must stay intact until calculateDiff returns.
     */
    class CourseDiffCallback(
        val oldCourses: List<CatalogItem>,
        val newCourses: List<CatalogItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldCourses.size

        override fun getNewListSize(): Int = newCourses.size

        /**
         * Items match when they are the same CatalogItem subclass with equal number, so a header
         * and a course sharing a number still differ. A missing position or any exception gives
         * false.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return runCatching {
                (
                    oldCourses.getOrNull(oldItemPosition) ?: return@areItemsTheSame false
                    ).let {
                    newCourses.getOrNull(newItemPosition)?.let { newItem ->
                        it::class == newItem::class && it.number == newItem.number
                    } ?: return@areItemsTheSame false
                }
            }.getOrDefault(false)
        }

        /**
         * Relies on CatalogItem equality. Two positions that are both out of range compare equal
         * as nulls.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldCourses.getOrNull(oldItemPosition) == newCourses.getOrNull(newItemPosition)
        }
    }
}
