/*
 * Adapter for a list of programs that picks one row layout for the whole list from its size and
 * the dark flag. Lists with zero or one program use ProgramCardHolder on the list binding. Longer
 * lists use the ItemCardBinding3 card holder when dark and ProgramListHolder otherwise. Each
 * holder fills itself through bindProgram.
 */
package app.cyneren

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemCardBinding3
import app.databinding.ItemProgramListBinding
import app.training4.Program

class ProgramAdapter2(
    programs: List<Program>,
    private val listener: CategoryListAdapter.Companion.Listener,
    private val isDark: Boolean = false,
) : ProgramsAdapterBase(programs) {

    companion object {
        const val spanCount = 8
    }

    val aspectRatio: Double
        get() = 0.75

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolderBase =
        when (viewType) {
            // View type 0 comes only from a list of two or more programs with isDark set.
            0 -> (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .let { inflater -> ItemCardBinding3.inflate(inflater, parent, false) }
                .let { ProgramCardHolder2(it, listener) }

            1 -> (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .let { inflater -> ItemProgramListBinding.inflate(inflater, parent, false) }
                .let { ProgramListHolder(it, listener) }

            else -> (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .let { inflater -> ItemProgramListBinding.inflate(inflater, parent, false) }
                .let { ProgramCardHolder(it, listener) }
        }

    /**
     * position indexes the programs list held by the base class, which getItemCount also reports.
     */
    override fun onBindViewHolder(holder: ProgramViewHolderBase, position: Int) =
        holder.bindProgram(programs[position])

    /**
     * The type depends on list size, not position, so every row shares one layout. Example: size 1
     * gives 2; size 5 with isDark gives 0, and without it gives 1.
     */
    override fun getItemViewType(position: Int) = when (programs.size) {
        0, 1 -> 2
        else -> if (isDark) 0 else 1
    }

    override fun getItemCount() = programs.size
}
