/*
 * Shows one row per PlanItem and reports a tap to the listener with that row's config. A tap does
 * not change the highlighted row by itself; the highlight changes only when updateSelectedConfig
 * is called. Rows read the adapter-wide selectedConfig because PlanViewHolder is an inner class.
 */
package lannemex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemFastingPlanBinding
import app.fasting6.LanneMex

class LanneMexAdapter(
    private val items: List<PlanItem>,
    private val listener: Listener,
    private var selectedConfig: LanneMex
) : RecyclerView.Adapter<LanneMexAdapter.PlanViewHolder>() {

    fun updateSelectedConfig(newConfig: LanneMex) {
        selectedConfig = newConfig
        // Rebinds every row, since both the old and the new selected row change how they look.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = this.items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = ItemFastingPlanBinding.inflate(parent.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        return PlanViewHolder(binding, this.listener)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    inner class PlanViewHolder(
        private val binding: ItemFastingPlanBinding,
        private val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlanItem) {
            binding.setItem(item)
            binding.setSelectedConfig(selectedConfig)
            // Set on each bind because holders are reused for other positions and must report the
            // item they now show.
            binding.root.setOnClickListener { onItemClick(item, it) }
            // Applies the bound values at once, so a reused row does not briefly show its previous
            // item.
            binding.executePendingBindings()
        }

        private fun onItemClick(item: PlanItem, v: View) {
            this.listener.onConfigSelected(item.config)
        }
    }

    companion object {
        interface Listener {
            fun onConfigSelected(config: LanneMex)
        }
    }
}
