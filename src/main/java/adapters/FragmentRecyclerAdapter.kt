package adapters

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** A list adapter that belongs to the screen [fragment] it fills. */
abstract class FragmentRecyclerAdapter<VH : RecyclerView.ViewHolder>(val fragment: Fragment) : RecyclerView.Adapter<VH>()
