/*
 * Paints one equipment filter row and reacts to taps on it. Bind sets the selected and enabled
 * states from list membership and sets the label, showing a fallback string resource for a filter
 * with id -1, then refreshes the style. A tap toggles the view's look and reports the filter to
 * the listener.
 */
package ui.filter.adapter

import android.view.View
import app.R
import app.databinding.TextFilterBinding
import pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView
import programs.filter.model.EquipmentFilter

class EquipmentFilterViewHolder(private val binding: TextFilterBinding) : FilterViewHolder(binding.root) {

    fun bind(
        filter: EquipmentFilter,
        unavailableFilters: List<EquipmentFilter>,
        selectedFilters: List<EquipmentFilter>,
        listener: EquipmentFilterAdapter.EquipmentClickListener
    ) {
        // Both states are set on every bind because recycled holders keep the previous row's view
        // state.
        if (selectedFilters.contains(filter)) {
            markSelected()
        } else {
            markUnselected()
        }
        if (unavailableFilters.contains(filter)) {
            markUnavailable()
        } else {
            markAvailable()
        }
        filterView.setOnClickListener {
            handleItemClick(selectedFilters, filter, this, listener, it)
        }
        (filterView as TextFilterView).setText(if (filter.id == -1) binding.root.context.getString(R.string.equipment_fallback_name) else filter.name)
        refresh()
    }

    companion object {
        private fun handleItemClick(
            selectedFilters: List<EquipmentFilter>,
            filter: EquipmentFilter,
            viewHolder: EquipmentFilterViewHolder,
            listener: EquipmentFilterAdapter.EquipmentClickListener,
            view: View
        ) {
            // A disabled filter can still be clicked when it is selected, so it can be deselected
            if (selectedFilters.contains(filter) || view.isEnabled) {
                viewHolder.run {
                    // The toggle works on a copy, so the selected list the adapter holds is not
                    // changed here; only the view's look and the listener call reflect the tap.
                    toggleSelection(filter, selectedFilters.toMutableList())
                    refresh()
                }
                listener.onFilterSelected(filter)
            }
        }
    }
}
