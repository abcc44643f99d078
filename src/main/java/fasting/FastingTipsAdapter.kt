/*
 * Lists either the fasting tips or the eating tips from one TipsData, choosing the list by the
 * current phase. setPhase swaps the phase and rebinds every row. Each row marks its text and
 * indicator as selected only during fasting.
 */
package fasting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import itembinding.ItemTipBinding

class FastingTipsAdapter(private val data: TipsData) : RecyclerView.Adapter<FastingTipsAdapter.TipViewHolder>() {

    private var phase = Phase.FASTING

    /**
     * Both the count and onBindViewHolder pick their list from the same phase, so positions always
     * stay in range.
     */
    override fun getItemCount() = when (phase) {
        Phase.FASTING -> data.fastingTips.size
        Phase.EATING -> data.eatingTips.size
    }

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        val item = when (phase) {
            Phase.FASTING -> data.fastingTips
            Phase.EATING -> data.eatingTips
        }[position]
        holder.apply {
            bind(item, phase)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ItemTipBinding.inflate(layoutInflater, parent, false)
        return TipViewHolder(binding)
    }

    fun setPhase(mode: Phase) {
        phase = mode
        // The whole list is refreshed because the row count and the selected state of every row
        // can both change.
        notifyDataSetChanged()
    }

    class TipViewHolder(private val binding: ItemTipBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, phase: Phase) {
            binding.tipText.text = item
            // Selected is true only for FASTING, so rows in the eating phase show the unselected
            // state.
            binding.indicator.isSelected = phase == Phase.FASTING
            binding.tipText.isSelected = phase == Phase.FASTING
        }
    }

    enum class Phase { FASTING, EATING }
}
