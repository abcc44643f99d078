/*
 * Shows a fixed list of menu items in a RecyclerView with one ItemViewHolder per row, each built
 * through data binding and given the same click listener. The list is only read by position here,
 * so the count stays at items.size.
 */
package ui.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ItemBinding
import app.screen.model.MenuItem2

class ItemAdapter(private val items: List<MenuItem2>,
                  private val listener: ItemViewHolder.ItemClickListener)
    : RecyclerView.Adapter<ItemViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Positions come from RecyclerView within 0 until getItemCount, so indexing items directly
        // stays in range.
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated against the parent without attaching, so the root's XML layout params are
        // resolved against the list.
        val binding = DataBindingUtil.inflate<ItemBinding>(layoutInflater, R.layout.item, parent, false)
        return ItemViewHolder(binding, listener)
    }
}
