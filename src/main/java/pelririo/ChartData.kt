/*
 * Bundles a chart type with its columns and an optional goal.
 */
package pelririo

class ChartData (val config: ActivityChartType,
                 val columns: List<FitActivitiesChartColumn>,
                 val goal: Int?)
