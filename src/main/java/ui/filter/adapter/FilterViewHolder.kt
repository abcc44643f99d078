/*
 * Shared base for the filter row holders: it wraps the row's root view as a BaseFilterView and
 * turns selection and availability changes into calls on it, with refresh applying the resulting
 * style.
 */
package ui.filter.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.lanvovio.dietandtraining.ui.trainings.filter.BaseFilterView
import ui.trainings.model.filters.TrainingFilter

abstract class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The root view must be a BaseFilterView; any other layout root fails this cast when the
     * holder is built.
     */
    protected val filterView: BaseFilterView = view as BaseFilterView

    protected fun markUnavailable() {
        filterView.disable()
    }

    protected fun markAvailable() {
        filterView.enable()
    }

    protected fun markSelected() {
        filterView.select()
    }

    protected fun markUnselected() {
        filterView.deselect()
    }

    protected fun refresh() {
        filterView.refreshStyle()
    }

    protected fun <T : TrainingFilter> toggleSelection(filter: T, selectedFilters: MutableList<T>) {
        if (selectedFilters.contains(filter)) {
            selectedFilters.remove(filter)
            markUnselected()
        } else {
            selectedFilters.add(filter)
            markSelected()
        }
    }
}
