/*
 * Adapter that shows each program from the list inherited from ProgramAdapter in a
 * DetailCardBinding card. createViewHolder wraps a binding in an inner ProgramItemHolder, and
 * onBindViewHolder passes the program at each position to bindProgram. Because the holder is
 * inner, it uses the adapter's listener to report clicks and to decide whether the active-program
 * label shows.
 */
package app.cyneren

import android.content.Context
import android.view.View
import app.databinding.DetailCardBinding
import app.diet.graphql.StringIds
import app.difficulty.DifficultyViews
import app.extensions.loadImage
import app.training4.Program

class ProgramListAdapter(
    programs: List<Program>, 
    context: Context, 
    listener: ProgramAdapter.ProgramListener
) : ProgramAdapter(programs, context, listener) {

    override fun createViewHolder(binding: DetailCardBinding): ProgramAdapter.ProgramViewHolder {
        return ProgramItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ProgramAdapter.ProgramViewHolder, position: Int) {
        // Indexes programs directly, so the position must be below programs.size, which is the
        // count getItemCount reports.
        holder.bindProgram(programs[position])
    }

    override fun getItemCount(): Int = programs.size
    
    inner class ProgramItemHolder(
        private val binding: DetailCardBinding
    // The binding's field named root is the card's inner layout; the holder takes the inflated root.
    ) : ProgramAdapter.ProgramViewHolder(binding.getRoot()) {
        
        override fun bindProgram(item: Program) {
            // Unlike ProgramCardHolder, this holder resizes nothing, so the card keeps the sizes
            // from its layout.
            setupClickHandler(item)
            bindProgramData(item)
        }
        
        private fun setupClickHandler(item: Program) {
            // Only clickArea takes clicks, and its listener is replaced on each bind, so a
            // recycled holder reports its current program.
            binding.clickArea.setOnClickListener {
                listener.onProgramSelected(item)
            }
        }
        
        private fun bindProgramData(item: Program) {
            binding.tvName.text = item.name
            binding.ivImage.loadImage(item.image)
            
            val difficultyBinding = binding.tvDifficulty
            // The difficulty that bindText returns is ignored, so this card binds no tags.
            DifficultyViews.bindText(item.difficulty, difficultyBinding)
            
            binding.tvInfo.text = ProgramInfoFormatter.format(item)
            
            // The workout total is passed as a String, while the weeks value is passed as it is.
            binding.tvTotalDays.text = binding.root.context.getString(
                StringIds.totalDaysFormat, 
                ProgramInfoFormatter.totalWorkouts(item).toString()
            )
            
            binding.tvStatsCount.text = binding.root.context.getString(
                StringIds.statsCountFormat, 
                ProgramInfoFormatter.weeks(item)
            )
            
            // The label is visible only when selectedPosition equals this program's id.
            binding.tvActiveProgramLabel.visibility = if (listener.selectedPosition != item.id) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
