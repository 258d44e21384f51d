/*
 * Shows badges in a RecyclerView: each row inflates item_badge, loads the item's image through an
 * ImageLoader injected by Koin, and sets its title from a BadgeItemViewModel. submitList replaces
 * the whole list and redraws every row.
 */
package badges

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import android.view.LayoutInflater
import android.view.ViewGroup

import adapters.BaseAdapter

import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.ItemBadgeBinding

import app.ui.common.ImageLoader

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BadgeAdapter(
	fragment: Fragment,
	private var items: List<BadgeItemViewModel> = emptyList(),
) :
	BaseAdapter(fragment),
	KoinComponent {

	inner class BadgeViewHolder(val binding: ItemBadgeBinding) :
		RecyclerView.ViewHolder(binding.root)

	init {
		/**
		 * With PREVENT_WHEN_EMPTY, scroll state is restored only once the adapter has items, so an
		 * adapter built with the default empty list waits for submitList before restoring.
		 */
		stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
	}

	private val imageLoader by inject<ImageLoader>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return BadgeViewHolder(
			ItemBadgeBinding.bind(
				LayoutInflater.from(parent.context)
					.inflate(R.layout.item_badge, parent, false)
			)
		)
	}

	override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
		// The cast holds because onCreateViewHolder only ever creates BadgeViewHolder.
		val holder = baseHolder as BadgeViewHolder
		val item = items[position]

		with(holder.binding) {
			imageLoader.loadInto(item.image, badgeImage)
			badgeTitle.text = item.title
		}
	}

	override fun getItemCount(): Int = items.size

	fun submitList(list: List<BadgeItemViewModel>) { items = list; notifyDataSetChanged() }

}
