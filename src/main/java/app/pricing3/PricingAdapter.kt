/*
 * Shows pricing items in a RecyclerView and passes taps on a card to a listener. Rows are diffed
 * by product id. The layout for every row is chosen from the total item count, so one list holds
 * either all bars or all cards.
 */
package app.pricing3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HorizontalPricingBinding
import app.databinding.VerticalPricingBinding
import pricing3.PricingData.PricingItem
import pricing3.PricingData.PricingItem.PricingStyleConfig

class PricingAdapter(
    private val pricingDiscount: Int,
    private val defaultConfig: PricingStyleConfig,
    private val selectedConfig: PricingStyleConfig,
    private val listener: OnPricingItemClickListener,
) : ListAdapter<PricingItem, PricingViewHolder>(PricingDiffCallback()) {

    /**
     * The ordinal of each value serves as the RecyclerView view type, and onCreateViewHolder maps
     * it back through values(), so reordering these entries would swap the layouts.
     */
    private enum class PricingLayoutType {
        VERTICAL,
        HORIZONTAL
    }

    // More than two items are shown as horizontal bars, otherwise as vertical cards
    override fun getItemViewType(position: Int): Int {
        // Example: with three items, every position returns HORIZONTAL.ordinal, which is 1; with
        // two items, every position returns 0.
        return (if (itemCount > 2) PricingLayoutType.HORIZONTAL else PricingLayoutType.VERTICAL).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PricingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val pricingLayoutType = PricingLayoutType.values()[viewType]
        val holder = when(pricingLayoutType) {
            PricingLayoutType.VERTICAL -> CardPricingViewHolder(
                VerticalPricingBinding.inflate(layoutInflater, parent, false),
                pricingDiscount,
                defaultConfig,
                selectedConfig
            )
            PricingLayoutType.HORIZONTAL -> BarPricingViewHolder(
                HorizontalPricingBinding.inflate(layoutInflater, parent, false),
                pricingDiscount,
                defaultConfig,
                selectedConfig
            )
        }
        // The listener is attached once per holder rather than on each bind, so it looks up the
        // current item by position when the card is tapped.
        holder.cardView.setOnClickListener {
            onHolderClicked(holder, it)
        }
        return holder
    }

    override fun onBindViewHolder(holder: PricingViewHolder, position: Int) {
        val pricingItem = getItem(position)
        holder.bind(pricingItem)
    }

    private fun onHolderClicked(holder: PricingViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is no longer tied to an adapter item, for example during
        // removal, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        listener.onItemClick(item)
    }

    private class PricingDiffCallback : DiffUtil.ItemCallback<PricingItem>() {
        override fun areItemsTheSame(
            oldItem: PricingItem,
            newItem: PricingItem
        ): Boolean = oldItem.productId == newItem.productId

        override fun areContentsTheSame(
            oldItem: PricingItem,
            newItem: PricingItem
        ): Boolean = oldItem == newItem
    }

    interface OnPricingItemClickListener {
        fun onItemClick(item: PricingItem)
    }
}
