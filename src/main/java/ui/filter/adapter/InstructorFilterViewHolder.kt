/*
 * Paints one instructor filter row with its name and icon and handles taps on it. Bind resets the
 * selected and enabled states from list membership before setting content and refreshing the
 * style. A tap toggles the look and notifies the listener.
 */
package ui.filter.adapter

import android.view.View
import app.databinding.InstructorSetFilterBinding
import pl.lanvovio.dietandtraining.ui.trainings.filter.InstructorSetFilterView
import programs.filter.model.InstructorFilter

class InstructorFilterViewHolder(binding: InstructorSetFilterBinding) : FilterViewHolder(binding.root) {

    fun bind(
        filter: InstructorFilter,
        unavailableFilters: List<InstructorFilter>,
        selectedFilters: List<InstructorFilter>,
        listener: InstructorFilterAdapter.InstructorClickListener
    ) {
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
        (filterView as InstructorSetFilterView).setText(filter.name)
        (filterView as InstructorSetFilterView).setIcon(filter.icon)
        refresh()
    }

    companion object {
        private fun handleItemClick(
            selectedFilters: List<InstructorFilter>,
            filter: InstructorFilter,
            viewHolder: InstructorFilterViewHolder,
            listener: InstructorFilterAdapter.InstructorClickListener,
            view: View
        ) {
            // A tap goes through when the view is enabled or when the filter is already selected,
            // so an unavailable selected instructor can still be cleared.
            if (selectedFilters.contains(filter) || view.isEnabled) {
                viewHolder.run {
                    // Toggling a copy leaves the caller's list as it was.
                    toggleSelection(filter, selectedFilters.toMutableList())
                    refresh()
                }
                listener.onInstructorSelected(filter)
            }
        }
    }
}
