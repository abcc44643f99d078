/*
 * Paints one label filter row and handles taps on it. Bind derives the selected and enabled states
 * from the two lists, sets the label text and refreshes the style. A tap toggles the row's look
 * and reports the label to the listener.
 */
package ui.filter.adapter

import android.view.View
import app.databinding.LabelFilterBinding
import pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView
import programs.filter.model.LabelFilter

class LabelFilterViewHolder(binding: LabelFilterBinding) : FilterViewHolder(binding.root) {

    fun bind(
        label: LabelFilter,
        unavailableTags: List<LabelFilter>,
        selectedFilters: List<LabelFilter>,
        listener: LabelFilterAdapter.LabelClickListener
    ) {
        if (selectedFilters.contains(label)) {
            markSelected()
        } else {
            markUnselected()
        }
        if (unavailableTags.contains(label)) {
            markUnavailable()
        } else {
            markAvailable()
        }
        filterView.setOnClickListener {
            handleItemClick(selectedFilters, label, this, listener, it)
        }
        (filterView as TextFilterView).setText(label.name)
        refresh()
    }

    companion object {
        private fun handleItemClick(
            selectedFilters: List<LabelFilter>,
            label: LabelFilter,
            viewHolder: LabelFilterViewHolder,
            listener: LabelFilterAdapter.LabelClickListener,
            view: View
        ) {
            // Disabled rows ignore taps unless the label is selected, which lets a selected but
            // unavailable label be turned off.
            if (selectedFilters.contains(label) || view.isEnabled) {
                viewHolder.run {
                    // Only a copy is toggled, so the bound list stays unchanged.
                    toggleSelection(label, selectedFilters.toMutableList())
                    refresh()
                }
                listener.onLabelSelected(label)
            }
        }
    }
}
