/*
 * Links a LanneMex config to resource ids for its row.
 */
package lannemex

import app.fasting6.LanneMex

class PlanItem(
    val config: LanneMex,
    val title: Int,
    val name: Int,
    val description: Int,
    val background: Int
)
