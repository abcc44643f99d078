/*
 * Creates program row holders for a list whose layout depends only on the dark flag. When isDark
 * is set, rows use the wide binding and ProgramWideHolder; otherwise they use the compact binding
 * and ProgramViewHolder.
 */
package app.cyneren

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemProgramCompactBinding
import app.databinding.ItemProgramWideBinding
import app.training4.Program

class ProgramListAdapter2(
    programs: List<Program>,
    private val listener: CategoryListAdapter.Companion.Listener,
    private val isDark: Boolean = false
) : ProgramsListBase(programs) {

    val aspectRatio: Double
        get() = 0.75


    /**
     * viewType is ignored. Since isDark is fixed at construction, every row of one adapter gets
     * the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolderBase =
        if (isDark) {
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .let { inflater -> ItemProgramWideBinding.inflate(inflater, parent, false) }
                .let { ProgramWideHolder(it, listener) }

        } else {
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .let { inflater -> ItemProgramCompactBinding.inflate(inflater, parent, false) }
                .let { ProgramViewHolder(it, listener) }
        }


}
