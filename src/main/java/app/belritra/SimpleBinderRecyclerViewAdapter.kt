/*
 * A RecyclerView adapter that inflates one data-binding layout for every row and sets that row's
 * item as a binding variable. setItems replaces the whole list and redraws all rows, and clicks go
 * to a single listener with the row's current position.
 */
package app.belritra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are one data-binding layout: each row's item is set as the binding variable
 * [variableId]. A click on a row reports its position.
 */
open class SimpleBinderRecyclerViewAdapter<T>(
    @LayoutRes private val layoutRes: Int,
    private val variableId: Int
) : RecyclerView.Adapter<SimpleBinderRecyclerViewAdapter.BindingViewHolder>() {

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter's own list, so later changes to the list passed to setItems do not reach it.
     */
    private val items = mutableListOf<T>()
    private var onItemClick: ((position: Int) -> Unit)? = null

    fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.setVariable(variableId, items[position])
        // Applies the variable now, so the row shows its new item before layout rather than a
        // frame later.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            // Reads the position at click time, not bind time, and drops clicks while the row has
            // no position.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) onItemClick?.invoke(adapterPosition)
        }
    }
}
