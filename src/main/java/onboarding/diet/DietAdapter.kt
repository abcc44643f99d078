/*
 * Shows a list of diet options where at most one row is highlighted. The highlighted row is
 * tracked as a single position: submitList sets it from the diet the adapter was built with, and a
 * row click moves it there. The click is then reported to the caller's callback, and every row is
 * redrawn. Each view holder sets the row's label text, its selected state and its text colour from
 * the diet and the current selection.
 */
package onboarding.diet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setTextAppearanceRes
import app.databinding.TextItemBinding
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import res.ColorIds
import app.diet.graphql.StringIds

class DietAdapter(private val initialDiet: Dimensions.Diet, private val onItemClick: (Dimensions.Diet) -> Unit) : ListAdapter<Dimensions.Diet, DietAdapter.DietViewHolder>(DietDiffCallback()) {

    // Position of the highlighted diet, -1 when none is selected
    private var selectedPosition = -1

    override fun submitList(list: List<Dimensions.Diet>?) {
        // This runs again on every submitList, so a new list drops any earlier click and
        // highlights initialDiet again. For example, with [CLASSIC, VEGETARIAN, VEGAN] and VEGAN
        // given, the position becomes 2; a null list, or a diet not in the list, gives -1.
        selectedPosition = list?.indexOf(initialDiet) ?: -1
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: DietViewHolder, position: Int) {
        val isSelected = selectedPosition == position

        holder.bind(getItem(position), isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DietViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = TextItemBinding.inflate(inflater, parent, false)

        // The holder passes in the position it has at click time, not the one it had when it was
        // bound.
        return DietViewHolder(binding) { adapterPosition ->
            if (adapterPosition == RecyclerView.NO_POSITION) return@DietViewHolder
            selectedPosition = adapterPosition
            onItemClick(getItem(adapterPosition))
            // A full refresh is needed because the previously highlighted row must also be rebound
            // to clear its state.
            notifyDataSetChanged()
        }
    }

    private class DietDiffCallback : DiffUtil.ItemCallback<Dimensions.Diet>() {
        /**
         * Diets are matched by equality in both checks, so an item counts as unchanged only if it
         * is the same value.
         */
        override fun areItemsTheSame(oldItem: Dimensions.Diet, newItem: Dimensions.Diet): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Dimensions.Diet, newItem: Dimensions.Diet): Boolean = oldItem == newItem
    }

    class DietViewHolder(private val binding: TextItemBinding, private val onItemClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Dimensions.Diet, isSelected: Boolean) {
            binding.checkbox.isSelected = isSelected

            val textRes = when (item) {
                Dimensions.Diet.CLASSIC -> StringIds.dietClassic
                Dimensions.Diet.VEGETARIAN -> StringIds.dietVegetarian
                Dimensions.Diet.VEGAN -> StringIds.dietVegan
                Dimensions.Diet.HIGH_PROTEIN -> StringIds.dietHighProtein
                else -> 0
            }

            binding.title.also { label ->
                label.setText(textRes)
                label.isSelected = isSelected

                val colorRes = if (isSelected) ColorIds.textSelected else ColorIds.textUnselected
                label.setTextAppearanceRes(colorRes)
            }

            // The listener is set again on each bind and reads adapterPosition when clicked, so it
            // follows rows that have moved.
            binding.root.setOnClickListener {
                onItemClick(adapterPosition)
            }
        }
    }
}
