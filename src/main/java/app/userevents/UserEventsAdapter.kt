/*
 * Lists user events in a RecyclerView, one row per event with a description and a tinted label.
 * Rows are bound by hand into a two-text binding. Each description joins the resolved title and
 * subtitle with a time and date suffix, rendered from HTML.
 */
package app.userevents

import adapters.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixnolor.android.application.R
import ui.binding.TwoTextBinding
import org.koin.core.component.KoinComponent

class UserEventsAdapter(
    fragment: Fragment,
    var items: List<UserEvent2> = emptyList()
) : BaseAdapter(fragment), KoinComponent {

    init {
        // Ids come from getItemId, so rows can follow their events when the list changes. Saved
        // scroll state is restored only once the list is non-empty.
        setHasStableIds(true)
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long {
        // An out-of-range position or an event with no id gives -1, which is RecyclerView.NO_ID.
        return items.getOrNull(position)?.id?.toLong() ?: -1L
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EventViewHolder
        val event = items[position]
        val binding = viewHolder.binding
        val context = binding.root.context

        // The date is a string resource formatted with the event's args. A missing text or
        // resource, or a formatting exception, leaves it empty.
        val dateToString = event.dateText?.run {
            resId?.let { id ->
                try {
                    context.resources.getString(id, *args.toTypedArray())
                } catch (e: Exception) {
                    ""
                }
            }
        } ?: ""

        val dateColor = ContextCompat.getColor(context, R.color.admin_view_disabled)

        val subtitle = event.title.subtitle?.resolve(context)
        // With title "Sign in" and subtitle "web", the text is "Sign in web".
        val titleText = if (subtitle == null) {
            event.title.text.resolve(context)
        } else {
            event.title.text.resolve(context) + " " + subtitle
        }

        // The color int goes into the font tag, so " - time date" is drawn in the
        // admin_view_disabled color after the title.
        val description = HtmlCompat.fromHtml(
            "$titleText <font color='$dateColor'> - ${event.time} $dateToString</font>",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        val color = ContextCompat.getColorStateList(context, event.colorRes)
        binding.secondary.backgroundTintList = color
        // An event without a label gets empty text rather than keeping a recycled row's label.
        binding.secondary.text = event.labelRes?.run(context::getString).orEmpty()
        binding.primary.text = description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_user_event, parent, false)

        // Both text views are required; report the first one that is missing
        var missingId = R.id.event_description_text_view
        val primary = view.findViewById<TextView>(missingId)
        if (primary != null) {
            missingId = R.id.event_type_text_view
            val secondary = view.findViewById<TextView>(missingId)
            if (secondary != null) {
                // The inflated root must be a ConstraintLayout, and it fills both root slots of
                // the binding.
                val root = view as ConstraintLayout
                return EventViewHolder(
                    TwoTextBinding(root, primary, secondary, root)
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    inner class EventViewHolder(
        val binding: TwoTextBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
