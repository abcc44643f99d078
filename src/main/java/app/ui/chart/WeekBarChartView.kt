/*
 * Shows a bar chart of per-day scores, with a header, a score label for the selected bar and a
 * line giving the average. bind() drives everything. It fills the chart, settles which bar is
 * selected, updates the labels and installs a selection listener that sends later taps back
 * through updateScore. selectedIndex is the state shared by bind and the listener, and it survives
 * a rebind only while it stays inside the new column range. applyStyle restyles the axis text
 * independently of bind and can be called at any time.
 */
package app.ui.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.BarChartBinding
import app.extensions.pxToDp
import app.extensions.setTextColorRes
import pelririo.ActivityChartType
import pelririo.FitActivitiesChartColumn as ChartColumn
import pelririo.ChartData
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.math.ceil
import kotlin.math.roundToInt
import pl.lanvovio.dietandtraining.R

class WeekBarChartView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding =

        BarChartBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    /**
     * Indexed by DayOfWeek ordinal, so the array must start at Monday and hold at least seven
     * entries.
     */
    private val weekdayLabels =
        context.resources.getStringArray(R.array.weekdays_from_monday_short)

    /**
     * -1 means no bar is selected. bind replaces any value outside the current columns with the
     * last index.
     */
    private var selectedIndex = -1

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        with(binding.chart.xAxis) {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
        }

        with(binding.chart.axisLeft) {
            axisMinimum = 0f
            setDrawAxisLine(false)
            // Forces exactly five evenly spaced labels from 0 up to the maximum set in
            // setAxisMaximum.
            setLabelCount(5, true)
            valueFormatter = object : ValueFormatter() {

                // Truncates toward zero, so a label position such as 12.5 shows as 12.
                override fun getFormattedValue(value: Float): String = value.toInt().toString()
            }
        }

        with(binding.chart) {
            axisRight.isEnabled = false
            description.isEnabled = false
            legend.isEnabled = false
            setExtraBottomOffset(10f)
            // With scaling off, the chart keeps the fixed y range that setAxisMaximum sets.
            setScaleEnabled(false)
            renderer =
                WeekBarChartRenderer(this, animator, viewPortHandler)
        }
    }

    // Rounds the maximum up to a step of 5, 50, 500, ... depending on its magnitude
    private fun setAxisMaximum(maxValue: Int) {
        var maxX = maxValue
        var scale = 5F
        // Divides by 10 until fewer than three digits remain, multiplying the step by 10 each
        // time. For example, 1234 becomes 123 and then 12, which gives a step of 500, and
        // ceil(1234 / 500) * 500 = 1500. A maximum of 0 gives an axis maximum of 0.
        while (maxX / 100 != 0) {
            scale *= 10F
            maxX /= 10
        }
        val axisMaximum = ceil(maxValue / scale) * scale
        with(binding.chart.axisLeft) {
            this.axisMaximum = axisMaximum
        }
        // Pins the visible vertical range to the whole axis, from 0 to the rounded maximum.
        binding.chart.setVisibleYRange(0F, axisMaximum, YAxis.AxisDependency.LEFT)
    }

    /**
     * Compares against the current date in the system default time zone, read each time a label is
     * formatted.
     */
    private fun isToday(time: LocalDateTime) =
        time.toLocalDate() == LocalDate.now()

    private fun createDataSet(config: ActivityChartType, columns: List<ChartColumn>): BarData {
        val entries = mutableListOf<BarEntry>()
        // Each bar's x value is its column's list index. The axis formatter and the selection
        // listener map that index back to a column.
        columns.forEachIndexed { index, chartColumn ->
            entries.add(BarEntry(index.toFloat(), chartColumn.score.toFloat()))
        }

        return BarDataSet(entries, "").apply {
            setColor(ContextCompat.getColor(context, config.secondaryColor))
            highLightColor = ContextCompat.getColor(context, config.primaryColor)
            // Full alpha makes the highlighted bar show the primary colour solid, while the other
            // bars keep the secondary colour.
            highLightAlpha = 255
            setDrawValues(false)
        }.let { BarData(it) }.apply {
            // Bar width is measured in x units, so each bar covers 0.3 of the 1.0 spacing between
            // days.
            barWidth = 0.3f
        }
    }

    private fun createValueFormatter(columns: List<ChartColumn>) =
        object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                // value is a bar's axis position, which equals its column index as assigned in
                // createDataSet.
                val column = columns[value.toInt()]
                return when {
                    // Today's column is labelled with the "today" string instead of its weekday.
                    isToday(column.date) ->
                        context.getString(R.string.tv_today)

                    else ->
                        weekdayLabels[column.date.dayOfWeek.ordinal]
                }
            }
        }

    private fun createGoalLine(config: ActivityChartType, goal: Int) =
        LimitLine(goal.toFloat()).apply {
            enableDashedLine(10f, 10f, 0f)
            lineColor = ContextCompat.getColor(context, config.primaryColor)
        }

    private fun setChartData(config: ActivityChartType, columns: List<ChartColumn>, goal: Int?) =
        with(binding.chart) {
            data = createDataSet(config, columns)
            xAxis.valueFormatter = createValueFormatter(columns)
            // Clears the previous goal line first, so rebinding never stacks lines. With a null
            // goal, no line is drawn.
            axisLeft.removeAllLimitLines()
            goal?.let {
                axisLeft.addLimitLine(createGoalLine(config, it))
            }
        }

    private fun setScoreText(config: ActivityChartType, score: Int, goal: Int?) {
        val unit = config.unit?.let(context::getString)

        // With a goal, the text reads, for example, "3000 / 5000" under the goal caption. Without
        // a goal, the plain score shows under the score caption.
        var valueText = goal?.let {
            binding.maxLabel.setText(R.string.goal)
            "$score / $it"
        }

        if (valueText == null) {
            binding.maxLabel.setText(R.string.score)
            valueText = score.toString()
        }

        // Appends the config's unit after a space when one is set.
        binding.avgLabel.text = unit?.let { "$valueText $unit" } ?: valueText

        binding.avgLabel.setTextColorRes(config.primaryColor)
    }

    private fun setHeader(config: ActivityChartType) {
        binding.totalLabel.setText(config.title)
        binding.statusIcon.setImageResource(config.icon)
    }

    private fun setAverageScore(data: ChartData) {
        val nDays = data.columns.size
        // Averages all column scores and rounds to the nearest integer. For example, scores 3, 4
        // and 4 average 3.67 and show as 4.
        val avg = data.columns.map { it.score }.average().roundToInt()
        val unit = context.getString(data.config.averageUnit)
        val fullText = context.getString(
            R.string.num_days_score,
            nDays,
            avg,
            unit
        )

        binding.minLabel.text = fullText
    }

    private fun setChartListener(data: ChartData) {
        val listener = object : OnChartValueSelectedListener {

            // Remembers the last selection so that a tap on empty space restores its highlight
            // instead of leaving no bar highlighted.
            private var highlight: Highlight? = null


            override fun onValueSelected(e: Entry, h: Highlight) {
                highlight = h
                // x is the column index, so the score label follows the tapped bar.
                selectedIndex = e.x.toInt()
                updateScore(data)
            }

            override fun onNothingSelected() {
                highlight?.let {
                    // Passing false keeps this re-highlight from calling the listener again.
                    binding.chart.highlightValue(it, false)
                }
            }
        }

        binding.chart.setOnChartValueSelectedListener(listener)
    }

    private fun updateScore(data: ChartData) {
        var score = 0
        if (selectedIndex != -1) {
            score = data.columns[selectedIndex].score
        }
        setScoreText(data.config, score, data.goal)
    }

    fun bind(data: ChartData) {
        // The two-argument highlightValue below notifies any listener. Detaching first keeps the
        // previous listener, which holds the old data, from reacting to it.
        binding.chart.setOnChartValueSelectedListener(null)

        setHeader(data.config)
        setChartData(data.config, data.columns, data.goal)

        // A kept selection survives only while it is in range. Otherwise the last column is
        // selected and highlighted, for example index 6 of seven columns; the initial -1 always
        // takes this path.
        if (selectedIndex !in data.columns.indices) {
            selectedIndex = data.columns.size - 1
            binding.chart.highlightValue(selectedIndex.toFloat(), 0)
        }

        // Runs after the selection is settled, so the score label reflects the selected bar.
        updateScore(data)
        setAverageScore(data)
        // Installed last, capturing the new data for later taps.
        setChartListener(data)
        // max() throws on an empty column list, and so does rounding the NaN average above, so
        // bind needs at least one column.
        setAxisMaximum(data.columns.map { it.score }.max())
    }

    /**
     * In the style config, -1 in any integer field or a null typeface leaves that property
     * unchanged.
     */
    fun applyStyle(config: TextStyle) =
        with(binding.chart) {
            config.typeface?.let {
                xAxis.typeface = it
                axisLeft.typeface = it
            }

            config.textSize
                .takeIf { it != -1 }
                ?.let { textSize ->
                    val textSizeDp = textSize.pxToDp().toFloat()
                    xAxis.textSize = textSizeDp
                    axisLeft.textSize = textSizeDp
                }

            config.textColor
                .takeIf { it != -1 }
                ?.let { textColor ->
                    xAxis.textColor = textColor
                    axisLeft.textColor = textColor
                }

            config.axisLineColor
                .takeIf { it != -1 }
                ?.let { axisLineColor ->
                    xAxis.axisLineColor = axisLineColor
                    // One colour serves both the x axis line and the left axis grid lines. These
                    // are the only lines each axis draws, since x grid lines and the left axis
                    // line are turned off in init.
                    axisLeft.gridColor = axisLineColor
                }
        }

    companion object
}
