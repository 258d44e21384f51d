/*
 * Shows shared files in a RecyclerView. Each row is inflated from a layout whose four required
 * children are wrapped in a binding, then bound with the item's name and formatted size, and given
 * a click listener that carries the item and its position. The public items list is read directly,
 * and nothing in this class signals changes to it, so callers must notify the adapter themselves.
 * The context is captured when each view holder is created and is used only to format sizes.
 */
package course.sharedfiles

import ui.adapters.BaseAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixnolor.android.application.R
import ui.binding.TwoTextBinding2
import course.sharedfiles.SharedFilesViewModel.SharedFileAndIndex
import app.files.SharedFileItem
import org.koin.core.component.KoinComponent as DependencyComponent
import relays.EventRelay
import app.util3.MiscUtils
import java.lang.ref.WeakReference

internal class SharedFilesAdapter(fragment: Fragment) :
    BaseAdapter<RecyclerView.ViewHolder>(fragment), DependencyComponent {

    /**
     * Held weakly so the adapter does not keep a parent's context alive; it is null until the
     * first onCreateViewHolder.
     */
    private var context: WeakReference<Context>? = null

    val items = ArrayList<SharedFileItem>()

    val itemClicks = EventRelay<SharedFileAndIndex>()

    inner class SharedFileViewHolder(view: View, val binding: TwoTextBinding2) : RecyclerView.ViewHolder(view)

    init {
        // Restored scroll state is held back until the adapter has items.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Stable ids come from getItemId, so each item's fileId should be distinct.
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    /**
     * A position outside items yields -1 instead of throwing; an item with fileId 42 yields 42L.
     */
    override fun getItemId(i: Int): Long = items.getOrNull(i)?.fileId?.toLong() ?: -1L

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // A position past the end of items leaves the holder unchanged.
        val sharedFileItem = items.getOrNull(i) ?: return

        (viewHolder as SharedFileViewHolder).binding.also { it.titleText.text = sharedFileItem.name }.also {
            val currentContext = context?.get()
            // If the context has been collected or was never set, the subtitle shows an empty
            // string instead of a size.
            it.subtitleText.text = if (currentContext != null) sharedFileItem.formatSize(currentContext) else ""
        }.also {
            // The listener gets the item and the position i as they were at bind time.
            it.root.setOnClickListener(SharedFileClickListener(this, sharedFileItem, i))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_course_shared_file, viewGroup, false)

        // Each creation overwrites the stored context with the latest parent's context.
        context = WeakReference(viewGroup.context)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.file_divider
        val fileDivider = MiscUtils.findChildViewById<View>(view, missingId)
        if (fileDivider != null) {
            missingId = R.id.file_name
            val fileName = MiscUtils.findChildViewById<TextView>(view, missingId)
            if (fileName != null) {
                missingId = R.id.file_size
                val fileSize = MiscUtils.findChildViewById<TextView>(view, missingId)
                if (fileSize != null) {
                    missingId = R.id.shared_file_image_view
                    val sharedFileImageView = MiscUtils.findChildViewById<ImageView>(view, missingId)
                    if (sharedFileImageView != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws.
                        val binding = TwoTextBinding2(
                            view as ConstraintLayout,
                            fileDivider,
                            fileName,
                            fileSize,
                            sharedFileImageView
                        )
                        return SharedFileViewHolder(view, binding)
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that child's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
