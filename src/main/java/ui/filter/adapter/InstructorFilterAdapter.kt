/*
 * Supplies instructor filter rows to a RecyclerView, inflating the instructor filter layout
 * through data binding. Each bind passes InstructorFilterViewHolder the row's instructor plus the
 * full unavailable list, selected list and listener, and the holder decides the row's state by
 * membership in those lists.
 */
package ui.filter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.InstructorSetFilterBinding
import programs.filter.model.InstructorFilter

class InstructorFilterAdapter(
    private var instructors: List<InstructorFilter>,
    private var unavailableLabels: List<InstructorFilter>,
    private var selectedFilters: List<InstructorFilter>,
    private val listener: InstructorClickListener
) : RecyclerView.Adapter<InstructorFilterViewHolder>() {

    override fun onBindViewHolder(holder: InstructorFilterViewHolder, position: Int) {
        holder.bind(instructors[position], unavailableLabels, selectedFilters, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructorFilterViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<InstructorSetFilterBinding>(layoutInflater, R.layout.instructor_filter_item, parent,  false)
        return InstructorFilterViewHolder(binding)
    }

    /**
     * The row count comes from instructors alone; unavailableLabels and selectedFilters are only
     * searched, so they may hold items not shown here.
     */
    override fun getItemCount(): Int = instructors.size

    interface InstructorClickListener {
        fun onInstructorSelected(instructor: InstructorFilter)
    }
}
