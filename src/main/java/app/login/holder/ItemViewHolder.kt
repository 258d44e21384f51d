/*
 * RecyclerView holder that keeps a section header binding and uses its root as the item view.
 */
package app.login.holder

import androidx.recyclerview.widget.RecyclerView
import ui.binding.SectionHeaderBinding

class ItemViewHolder(val binding: SectionHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
