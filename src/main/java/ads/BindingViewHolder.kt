package ads

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** The row holder of every ItemBinder list: one data-bound row. */
class BindingViewHolder(@JvmField val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
