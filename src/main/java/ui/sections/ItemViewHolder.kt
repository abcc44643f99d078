/*
 * Binds one menu item to its row and reports taps on the row container to the listener along with
 * that item.
 */
package ui.sections

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding
import app.screen.model.MenuItem2

class ItemViewHolder(private val binding: ItemBinding,
                     private val listener: ItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    interface ItemClickListener {
        fun onItemSelected(menuItem: MenuItem2)
    }

    fun bindItem(item: MenuItem2) {
        binding.item = item
        binding.itemContainer.setOnClickListener { listener.onItemSelected(item) }
        // Bindings are applied at once, so the row shows the new item before RecyclerView measures
        // it.
        binding.executePendingBindings()
    }
}
