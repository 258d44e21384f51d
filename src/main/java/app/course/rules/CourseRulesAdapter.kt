/*
 * Displays a flat list of CourseSection rows in one of three layouts: header, course or unit.
 * getItemViewType turns each section's type into a RuleViewType ordinal, onCreateViewHolder
 * inflates the layout for that ordinal, and onBindViewHolder hands the section to the holder's
 * bind. Every row renders its title as HTML, and unit rows also show a status icon picked from the
 * attempt status.
 */
package app.course.rules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.course2.CourseSection
import app.course2.CourseSectionType
import app.lms.model.AttemptStatus
import app.util.tintImageView
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.ItemCourseRulesCourseBinding
import com.ixnolor.android.application.databinding.ItemCourseRulesHeaderBinding
import com.ixnolor.android.application.databinding.ItemCourseRulesUnitBinding
import org.koin.core.component.KoinComponent
import ui.adapters.BaseAdapter

class CourseRulesAdapter(
    fragment: Fragment
) : BaseAdapter<RecyclerView.ViewHolder>(fragment), KoinComponent {

    init {
    }

    /**
     * Replaced as a whole list; assigning it does not notify the adapter, so the code that sets it
     * must trigger the refresh.
     */
    var items = emptyList<CourseSection>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Anything that is not HEADER or COURSE maps to UNIT, including a null type or a position
        // past the end, such as position 4 in a three-item list.
        return when (items.getOrNull(position)?.type) {
            CourseSectionType.HEADER -> RuleViewType.HEADER.ordinal
            CourseSectionType.COURSE -> RuleViewType.COURSE.ordinal
            else -> RuleViewType.UNIT.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType values are the enum ordinals from getItemViewType, so the two methods must
        // change together; an unknown value falls back to the unit layout.
        return when (viewType) {
            RuleViewType.HEADER.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_rules_header, parent, false)
                HeaderViewHolder(view, ItemCourseRulesHeaderBinding.bind(view))
            }
            RuleViewType.COURSE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_rules_course, parent, false)
                CourseViewHolder(view, ItemCourseRulesCourseBinding.bind(view))
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_rules_unit, parent, false)
                UnitViewHolder(view, ItemCourseRulesUnitBinding.bind(view))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions out of range bind nothing; the cast holds because all three holder types
        // extend RuleViewHolder.
        items.getOrNull(position)?.let { item ->
            (holder as RuleViewHolder).bind(item)
        }
    }


    open inner class RuleViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        open fun bind(item: CourseSection) {

        }
    }

    inner class HeaderViewHolder(
        view: View,
        val binding: ItemCourseRulesHeaderBinding
    ) : RuleViewHolder(view) {

        override fun bind(item: CourseSection) {
            // Flag 0 is the legacy HTML mode, so markup in the title shows as styled text.
            binding.textViewRule.text = HtmlCompat.fromHtml(item.title, 0)
        }
    }

    inner class CourseViewHolder(
        view: View,
        val binding: ItemCourseRulesCourseBinding
    ) : RuleViewHolder(view) {

        override fun bind(item: CourseSection) {
            binding.textViewRule.text = HtmlCompat.fromHtml(item.title, 0)
        }
    }

    inner class UnitViewHolder(
        view: View,
        val binding: ItemCourseRulesUnitBinding
    ) : RuleViewHolder(view) {

        override fun bind(item: CourseSection) {

            binding.textViewRule.text = HtmlCompat.fromHtml(item.title, 0)

            // Statuses that are neither completed nor failed still get the completed icon, but
            // tinted with bar_color, which sets them apart from the untinted completed case.
            when (item.status) {
                AttemptStatus.not_attempted,
                AttemptStatus.pending,
                AttemptStatus.incomplete,
                AttemptStatus.unknown -> {

                    binding.imageViewRule.setImageResource(R.drawable.ic_status_completed)
                    // If fragmentRef no longer yields a context, the method returns here with the
                    // icon set but not tinted.
                    val context = fragmentRef.get()?.context ?: return

                    binding.imageViewRule.tintImageView(R.color.bar_color, context)
                }
                AttemptStatus.completed -> {
                    binding.imageViewRule.setImageResource(R.drawable.ic_status_completed)
                }
                AttemptStatus.failed -> {
                    binding.imageViewRule.setImageResource(R.drawable.ic_status_not_passed)
                }
                else -> {
                }
            }
        }
    }


}
