/*
 * Abstract RecyclerView list adapter for subscription rows. Submitted lists are diffed with
 * SubscriptionDiffCallback, and each row is given to a bind implemented by a subclass's view
 * holder. Subclasses must also supply onCreateViewHolder.
 */
package ui.access.settings

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class SubscriptionAdapter2 : ListAdapter<SubscriptionAdapter2.AccessSubscriptionItem, SubscriptionAdapter2.SubscriptionViewHolder>(SubscriptionAdapter2.SubscriptionDiffCallback()) {

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        // getItem reads the list most recently submitted to the ListAdapter.
        val item = getItem(position)
        holder.bind(item)
    }

    data class AccessSubscriptionItem(
        val id: Int,
        val type: String? = null,
        val title: String,
        val isTrial: Boolean,
        val validTimeDesc: String,
        val showManageSubscription: Boolean
    )

    private class SubscriptionDiffCallback : DiffUtil.ItemCallback<AccessSubscriptionItem>() {

        /**
         * Data-class equality over all six fields; DiffUtil asks this only after areItemsTheSame
         * returns true.
         */
        override fun areContentsTheSame(oldItem: AccessSubscriptionItem, newItem: AccessSubscriptionItem): Boolean = oldItem == newItem
        /**
         * Rows match by id alone, so an edited title with the same id counts as a change, not a
         * remove and insert.
         */
        override fun areItemsTheSame(oldItem: AccessSubscriptionItem, newItem: AccessSubscriptionItem): Boolean = oldItem.id == newItem.id
    }

    abstract class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: AccessSubscriptionItem)
    }
}
