/*
 * Base adapter for a list of programs in which every row inflates the same detail card. Subclasses
 * decide how each card is wrapped and filled by implementing createViewHolder and the holder's
 * bindProgram. The listener is protected so those subclasses can report selection, and programs is
 * a public var that callers can replace.
 */
package app.cyneren

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailCardBinding
import app.diet.graphql.LayoutIds
import app.training4.Program

abstract class ProgramAdapter(
    var programs: List<Program>,
    private val context: Context,
    protected val listener: ProgramListener
) : RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder>() {
    interface ProgramListener {
        fun onProgramSelected(program: Program)
        val selectedPosition: Int
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter and can reach its programs and
     * listener.
     */
    abstract inner class ProgramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bindProgram(program: Program)
    }

    abstract fun createViewHolder(binding: DetailCardBinding): ProgramViewHolder

    /**
     * viewType is ignored: every row inflates the same layout, unattached, and the subclass wraps
     * it in its own holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        val binding = DataBindingUtil.inflate<DetailCardBinding>(
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            LayoutIds.programBasic,
            parent,
            false
        )
        return createViewHolder(binding)
    }
}
