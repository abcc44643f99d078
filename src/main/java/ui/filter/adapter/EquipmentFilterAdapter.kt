/*
 * Supplies equipment filter rows to a RecyclerView. Each row is inflated from the equipment filter
 * layout through data binding. On bind, the holder gets its own filter plus the whole unavailable
 * list, selected list and listener, and sets the row's state from membership in those lists.
 */
package ui.filter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.TextFilterBinding
import programs.filter.model.EquipmentFilter

class EquipmentFilterAdapter(
    private var equipments: List<EquipmentFilter>,
    private var unavailableEquipments: List<EquipmentFilter>,
    private var selectedFilters: List<EquipmentFilter>,
    private var listener: EquipmentClickListener
) : RecyclerView.Adapter<EquipmentFilterViewHolder>() {

    override fun onBindViewHolder(holder: EquipmentFilterViewHolder, position: Int) {
        holder.bind(equipments[position], unavailableEquipments, selectedFilters, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentFilterViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<TextFilterBinding>(layoutInflater, R.layout.equipment_filter_item, parent, false)
        return EquipmentFilterViewHolder(binding)
    }

    /**
     * Only the equipments list sets the row count; the other two lists are consulted by membership
     * only.
     */
    override fun getItemCount(): Int = equipments.size

    interface EquipmentClickListener {
        fun onFilterSelected(filter:EquipmentFilter)
    }
}
