/*
 * Adapter base that binds each position's program through the holder's bindProgram and counts rows
 * by programs.size; subclasses create the holders.
 */
package app.cyneren

import androidx.recyclerview.widget.RecyclerView
import app.training4.Program

abstract class ProgramsListBase(
    var programs: List<Program>
) : RecyclerView.Adapter<ProgramViewHolderBase>() {

    override fun onBindViewHolder(holder: ProgramViewHolderBase, position: Int) {
        holder.bindProgram(programs[position])
    }

    override fun getItemCount(): Int = programs.size
}
