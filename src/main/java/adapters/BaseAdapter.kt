package adapters

import androidx.recyclerview.widget.RecyclerView

/** A [ui.adapters.BaseAdapter] over plain view holders. */
typealias BaseAdapter = ui.adapters.BaseAdapter<RecyclerView.ViewHolder>
