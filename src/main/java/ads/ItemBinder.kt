package ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import listeners.OnItemClickListener
import snackbar.ActionClickListener

/**
 * The base of every list adapter: each row is layoutRes inflated through data binding; a subclass
 * fills a row (bindItem) and names the views that report clicks (getClickableViewsFor). A click
 * goes through snackbar.ActionClickListener kind 4 to clickListener with the view, the row's
 * position and its item.
 */
abstract class ItemBinder(private val layoutRes: Int) : RecyclerView.Adapter<BindingViewHolder>() {

    @JvmField
    var items: ArrayList<Any?> = ArrayList()

    /** The adapter to refresh after a row's state changed: this one. */
    @JvmField
    val adapter: ItemBinder = this

    /** (view, position, item) -> Unit; the item type is the list's own. */
    @JvmField
    var clickListener: Function3<View, Int, *, Unit>? = null

    /** What snackbar.ActionClickListener kind 4 calls for a row's click: hands it to clickListener. */
    @JvmField
    val onItemClickListener: OnItemClickListener = OnItemClickListener { view, position, item ->
        @Suppress("UNCHECKED_CAST")
        (clickListener as Function3<View, Int, Any?, Unit>?)?.invoke(view, position, item)
    }

    abstract fun bindItem(binding: ViewDataBinding, position: Int, item: Any?, payloads: List<Any?>)

    abstract fun getClickableViewsFor(binding: ViewDataBinding): List<View>

    fun setItems(list: List<*>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    fun notifyChanged() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutRes, parent, false)
        val holder = BindingViewHolder(binding)
        for (view in getClickableViewsFor(binding)) {
            view.setOnClickListener(ActionClickListener(4, holder, this))
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder.binding, position, items[position], emptyList())
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        bindItem(holder.binding, position, items[position], payloads)
    }
}
