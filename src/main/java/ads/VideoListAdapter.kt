package ads

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** The row holder of every ItemBinder list: one data-bound row. */
class VideoListAdapter(@JvmField val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /** The row's current position in its adapter, or -1 while it has none. */
    fun c(): Int = bindingAdapterPosition
}
