/*
 * Shows breath variants as a row of duration labels and tracks the selected one by index, starting
 * at 0. The selected row is drawn fully opaque and the others at half alpha. A tap scrolls the
 * owning RecyclerView to the tapped item, while the highlighted row changes only through
 * setSelectedPosition, which re-binds every row.
 */
package zentevia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBreathVariantBinding
import app.diet.graphql.PluralResources
import app.diet.graphql.StringIds
import breath2.BreathBlock
import breath2.BreathSequence

class BreathVariantAdapter(
    private val variants: List<BreathBlock>,
    private val type: BreathSequence
) : RecyclerView.Adapter<BreathVariantAdapter.VariantViewHolder>() {

    /**
     * Assigned when the adapter is attached to its list; onItemClick reads it to scroll.
     */
    private lateinit var parentRecycler: RecyclerView
    private var selectedPosition = 0

    /**
     * Reads whatever index was last set, so it throws if variants is empty.
     */
    fun getSelectedVariant() = variants[selectedPosition]
    fun setSelectedPosition(position: Int){
        selectedPosition = position
        // Full refresh, so both the previously and the newly selected rows re-bind with their new
        // alpha.
        notifyDataSetChanged()
    }



    class VariantViewHolder(
        private val binding: ItemBreathVariantBinding,
        private val type: BreathSequence
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(variant: BreathBlock, selected: Boolean) {
            binding.tvDuration.text = if (type.settings.isMinutes) {
                binding.tvDuration.context.resources.getQuantityString(
                    PluralResources.minutes,
                    variant.minutes,
                    variant.minutes
                )
            }else {
                // The same minutes field is passed as the seconds count in this branch.
                binding.tvDuration.context.getString(StringIds.seconds, variant.minutes)
            }

            // Fades towards 1 for the selected item or 0.5 otherwise over 150 ms, so each re-bind
            // animates from the current alpha.
            binding.tvDuration.animate()
                .alpha(if (selected) 1f else 0.5f)
                .setDuration(150)
                .start()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VariantViewHolder {
        val binding = ItemBreathVariantBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        val holder = VariantViewHolder(binding, type)

        // ustawiamy click tylko raz, tutaj
        binding.tvDuration.setOnClickListener {
            onItemClick(holder,it)
        }

        return holder
    }

    private fun onItemClick(holder: VariantViewHolder, it: View?) {
        // adapterPosition is read at click time, so a recycled holder reports its current item.
        // Nothing is redrawn here; the highlight moves when the snap listener calls
        // setSelectedPosition.
        selectedPosition = holder.adapterPosition
        parentRecycler.smoothScrollToPosition(holder.adapterPosition)

    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        holder.bind(variants[position], position == selectedPosition)
    }

    override fun getItemCount(): Int = variants.size

    // zapamiętujemy RecyclerView
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        parentRecycler = recyclerView
    }
}
