/*
 * Shows RecipientItemViewModel rows in a RecyclerView, choosing a section layout or an avatar card
 * for each row from the row's type ordinal. Each bind first calls resolveName so header and system
 * titles are filled in, then sets text, avatar and click handling. Clicks go to the onItemClick
 * callback given at construction. items is a plain list replaced from outside, and itemAt exposes
 * only the header rows to IndexedProvider users. The image loader comes from Koin and is passed
 * into AvatarView.bind for url avatars.
 */
package app.events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.common.ImageLoader
import com.ixnolor.android.application.R
import app.util.setTextIfPresent
import app.recorder.IndexedProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import recipients.RecipientType
import com.ixnolor.android.application.databinding.ItemRecipientBinding as CardLayoutBinding
import ui.binding.UsersSectionBinding

class RecipientsAdapter(
    val onItemClick: (RecipientItemViewModel)->Unit
) : RecyclerView.Adapter<RecipientsAdapter.RecipientViewHolder>(), IndexedProvider<Any?>, KoinComponent {
    var items: List<RecipientItemViewModel> = listOf()
    private val imageLoader: ImageLoader by inject()

    init {
        // Stable ids come from getItemId, which uses each row's id.
        setHasStableIds(true)
    }

    // Only section headers (ids below -2) are returned
    override fun itemAt(i: Int): Any? {
        val item = items.getOrNull(i)
        // An absent item counts as id 0, which is not below -2, so out-of-range positions also
        // return null.
        return when((item?.id ?: 0) < -2) {
            true -> item
            else -> null
        }
    }

    override fun getItemCount() =
        items.size

    /**
     * Row ids are widened to Long; a position with no item yields -7L.
     */
    override fun getItemId(position: Int) =
        items.getOrNull(position)?.id?.toLong() ?: -7L

    /**
     * The view type is the RecipientType ordinal, which onCreateViewHolder maps back to a layout.
     */
    override fun getItemViewType(position: Int) =
        items.getOrNull(position)?.type?.ordinal ?: 0

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        items.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecipientViewHolder =
        when(viewType in
            arrayOf(RecipientType.system_admins.ordinal, RecipientType.all_users.ordinal) ||
                viewType == RecipientType.unknown.ordinal)
        {
            true -> PlainViewHolder(UsersSectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
            else -> AvatarViewHolder(CardLayoutBinding.bind(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recipient, parent, false)))
        }

    abstract class RecipientViewHolder(
        binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: RecipientItemViewModel)
    }

    inner class AvatarViewHolder(binding: CardLayoutBinding) : RecipientViewHolder(binding) {
        val binding = binding

        override fun bind(item: RecipientItemViewModel) {
            val context = binding.root.context
            // The name must be resolved before it is written to the text view below.
            item.resolveName(context)

            // NOTE: Messages "Course" type recipients are rendered with wide avatars
            val avatar =
                when(item.type) {
                    RecipientType.course -> AvatarView(
                        binding.groupAvatarWide,
                        binding.imageViewRecipientWide,
                        binding.imageViewRecipientMaskWide)
                    else -> AvatarView(
                        binding.groupAvatar,
                        binding.imageViewRecipient,
                        binding.imageViewRecipientMask)
                }
            avatar.bind(item, imageLoader)
            (if (item.type == RecipientType.course) binding.groupAvatar else binding.groupAvatarWide).visibility = View.GONE

            binding.textViewRecipientName.text = item.name

            // Click and follow
            binding.root.setOnClickListener {
                onItemClick(item) }
        }
    }

    inner class PlainViewHolder(binding: UsersSectionBinding) : RecipientViewHolder(binding) {
        val binding = binding

        override fun bind(item: RecipientItemViewModel) {
            val context = binding.root.context
            item.resolveName(context)

            binding.setTextIfPresent(item)

            // Click and follow, only to system recipients
            when (item.id) {
                -2, -1 ->
                binding.root.setOnClickListener { onItemClick(item) }
            }
        }
    }

    /**
     * Within the adapter, this nested class, not the package-level AvatarView, is what the holders
     * construct, since the nearer scope wins name lookup.
     */
    data class AvatarView(
        val group: Group,
        val avatar: ImageView,
        val mask: ImageView) {

        fun bind(item: RecipientItemViewModel, imageLoader: ImageLoader) {
            // AVATAR_NONE, or the url kind with a null url, leaves the views untouched.
            when(item.avatarKind) {
                RecipientItemViewModel.AVATAR_DRAWABLE -> {
                    avatar.setImageDrawable(ContextCompat.getDrawable(
                        avatar.context, item.avatarRes))

                    group.visibility = View.VISIBLE
                    // The mask is made transparent only for type drawables. The url branch makes
                    // it opaque.
                    mask.alpha = 0f
                }

                RecipientItemViewModel.AVATAR_URL -> item.avatarUrl?.let {
                    imageLoader.loadInto(it, avatar)
                    group.visibility = View.VISIBLE
                    mask.alpha = 1f
                }
                // else do nothing
            }
        }
    }
}
