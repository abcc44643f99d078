/*
 * Custom vertical card that shows activity charts in a tabbed ViewPager, with a sync switch. XML
 * attributes are read once at construction into a TextStyle, which is handed to the
 * ActivityAdapter. setData turns FitActivitiesData into one ChartData per data type and rebuilds
 * the tabs only when the data differs from the last value set. Clicks on the switch are forwarded
 * to the registered SyncListener.
 */
package pl.lanvovio.dietandtraining.ui.fitactivities

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.chart.ActivityAdapter
import app.ui.chart.TextStyle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.CardDetailBinding
import app.extensions.hide
import app.extensions.makeVisible
import fit.data.FitActivitiesData
import pelririo.ActivityChartType
import pelririo.FitActivitiesChartColumn as ChartColumn
import pelririo.ChartData
import fitness.DataType
import app.diet.graphql.StyleableIds

class FitActivitiesView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    companion object {
        interface SyncListener {
            fun onSync()
        }
    }

    private var listener: SyncListener? = null
    private val binding: CardDetailBinding

    private var style: TextStyle

    private var data: FitActivitiesData? = null
    private var tabMediator: TabLayoutMediator? = null

    init {
        orientation = VERTICAL
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToParent true, so the layout's views become children of this
        // LinearLayout.
        binding = CardDetailBinding.inflate(inflater, this, true)

        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // CHANGING transitions animate the size changes when the placeholder and data groups swap
        // visibility.
        this.layoutTransition = layoutTransition

        binding.switchSync.setOnClickListener {
            listener?.onSync()
        }

        val attr = context.obtainStyledAttributes(attributeSet, StyleableIds.FitActivitiesView, 0, 0)

        val typeface = ResourcesCompat.getFont(context, attr.getResourceId(StyleableIds.FitActivitiesView_font, -1))
        val textSize = attr.getDimensionPixelSize(StyleableIds.FitActivitiesView_textSize, -1)
        val textColor = attr.getColor(StyleableIds.FitActivitiesView_textColor, -1)
        val titleColor = attr.getColor(StyleableIds.FitActivitiesView_titleColor, -1)
        // recycle must follow all attribute reads, because the TypedArray cannot be used after it.
        attr.recycle()

        style = TextStyle(typeface, textSize, textColor, titleColor)
    }

    fun setData(data: FitActivitiesData) {
        // The equality check skips rebuilding the adapter and tabs when equal data is set again.
        // The visibility change below still runs on every call.
        if (this.data != data) {
            this.data = data
            val activityGroups = buildActivityGroups(data)
            submitGroups(activityGroups)
        }
        showPlaceholder()
    }

    fun setListener(listener: SyncListener) {
        this.listener = listener
    }

    fun setSyncEnabled(enabled: Boolean) {
        if (binding.switchSync.isChecked != enabled) {
            binding.switchSync.isChecked = enabled
        }

        // When sync is disabled, the placeholder group is made visible and the data group is
        // hidden.
        if (!enabled) {
            showData()
        }
    }

    private fun showData() {
        binding.groupPlaceholder.makeVisible()
        binding.groupData.hide()
    }

    private fun showPlaceholder() {
        binding.groupPlaceholder.hide()
        binding.groupData.makeVisible()
    }

    private fun buildActivityGroups(data: FitActivitiesData): List<ChartData> =
        data.data.map { dataForType ->
            val dataForDates = dataForType.data.map { sourceData ->
                ChartColumn(sourceData.date, sourceData.value)
            }
            val goal = data.goals.find { goals -> goals.type == dataForType.type }
            // A goal of 0 becomes null, so the chart gets no goal. A type with no matching goal
            // entry is also null.
            val finalGoal = goal?.goal.takeIf { it != 0 }

            ChartData(
                config = dataForType.type.toActivityKind(),
                columns = dataForDates,
                goal = finalGoal,
            )
        }

    private fun submitGroups(groups: List<ChartData>) {
        val pagerAdapter = binding.viewPager.adapter

        // Detaching first unbinds the old mediator from the TabLayout and pager before a new one
        // is created.
        tabMediator?.detach()

        // Later calls reuse the adapter; a new tab mediator is attached for the new groups.
        if (pagerAdapter is ActivityAdapter) {
            pagerAdapter.updateGroups(groups)
        } else {
            binding.viewPager.adapter = ActivityAdapter(style, groups)
        }

        // Attaching builds one tab per adapter item and calls configureTab for each position,
        // using the same groups list that was just given to the adapter.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(groups, tab, position)
        }.also { tabs ->
            tabs.attach()
        }
    }

    private fun configureTab(
        groups: List<ChartData>,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // Relies on position being within groups, which holds while the adapter was given this
        // same list.
        val group = groups[position]
        tab.setText(group.config.title)
    }

    /**
     * Exhaustive when without else: adding a DataType value fails compilation until it is mapped
     * here.
     */
    private fun DataType.toActivityKind(): ActivityChartType =
        when (this) {
            DataType.STEPS -> ActivityChartType.STEPS
            DataType.MOVE_MINUTES -> ActivityChartType.MOVE_MINUTES
            DataType.ENERGY_EXPENDED -> ActivityChartType.ENERGY_EXPENDED
            DataType.HEART_POINTS -> ActivityChartType.HEART_POINTS
        }
}
