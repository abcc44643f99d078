/*
 * Adapter base that holds a replaceable programs list; subclasses implement every adapter
 * callback.
 */
package app.cyneren

import androidx.recyclerview.widget.RecyclerView
import app.training4.Program

abstract class ProgramsAdapterBase(var programs: List<Program>) : 
    RecyclerView.Adapter<ProgramViewHolderBase>()
