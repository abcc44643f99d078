/*
 * Supplies label filter rows to a RecyclerView, inflating the label filter layout through data
 * binding and handing each holder its label with the shared unavailable list, selected list and
 * click listener.
 */
package ui.filter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.LabelFilterBinding
import programs.filter.model.LabelFilter

class LabelFilterAdapter(
    private var labels: List<LabelFilter>,
    private var unavailableLabels: List<LabelFilter>,
    private var selectedFilters: List<LabelFilter>,
    private val listener: LabelClickListener
) : RecyclerView.Adapter<LabelFilterViewHolder>() {

    override fun onBindViewHolder(holder: LabelFilterViewHolder, position: Int) {
        holder.bind(labels[position], unavailableLabels, selectedFilters, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelFilterViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<LabelFilterBinding>(layoutInflater, R.layout.label_filter_item, parent, false)
        return LabelFilterViewHolder(binding)
    }

    /**
     * Only labels sets the row count; the other lists are matched with contains, so they rely on
     * LabelFilter equality.
     */
    override fun getItemCount(): Int = labels.size

    interface LabelClickListener {
        fun onLabelSelected(label: LabelFilter)
    }
}
