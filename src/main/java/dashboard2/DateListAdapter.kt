/*
 * Shows DateItem rows in a RecyclerView and diffs new lists by id and then by full equality. Each
 * holder gets its click listener when it is created. On a click, the adapter looks up the item at
 * the holder's current position and forwards it to the Listener.
 */
package dashboard2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import calendar.DateItem
import calendar.DateViewHolder
import databinding.ItemDateBinding

class DateListAdapter(private val listener: Listener)
  : ListAdapter<DateItem, DateViewHolder>(DateDiffCallback()) {

  interface Listener {
    fun onDateSelected(date: DateItem)
  }

  override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
      DateViewHolder {
    val binding = ItemDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    val holder = DateViewHolder(binding, true)
    // Set once per holder here rather than in bind, so rebinding a recycled holder adds no extra
    // listeners.
    binding.container.setOnClickListener {
      onItemClick(holder, it)
    }
    return holder
  }

  private fun onItemClick(holder: DateViewHolder, view: View) {
    // Read at click time because holders are reused across positions; a holder whose item is being
    // removed reports NO_POSITION, and that click is dropped.
    val position = holder.bindingAdapterPosition
    if (position == RecyclerView.NO_POSITION) return
    val item = getItem(position)
    listener.onDateSelected(item)
  }

  private class DateDiffCallback : DiffUtil.ItemCallback<DateItem>() {
    // Compares the whole items
    override fun areContentsTheSame(
      oldItem: DateItem,
      newItem: DateItem
    ): Boolean {
      return oldItem == newItem
    }

    // Compares only the items' ids
    override fun areItemsTheSame(oldItem: DateItem, newItem: DateItem): Boolean {
      return oldItem.id == newItem.id
    }
  }
}
