package app.ui.chart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pelririo.ChartData

/**
 * One page per activity type, each a WeekBarChartView bound to its group and drawn in the given style.
 */
class ActivityAdapter(
    private val style: TextStyle,
    private var groups: List<ChartData>
) : RecyclerView.Adapter<ActivityAdapter.ChartViewHolder>() {

    fun updateGroups(groups: List<ChartData>) {
        this.groups = groups
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder =
        ChartViewHolder(WeekBarChartView(parent.context).apply { applyStyle(style) })

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        holder.chartView.bind(groups[position])
    }

    override fun getItemCount(): Int = groups.size

    class ChartViewHolder(val chartView: WeekBarChartView) : RecyclerView.ViewHolder(chartView)
}
