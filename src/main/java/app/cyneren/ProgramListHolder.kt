/*
 * Fills one list-style program row from an ItemProgramListBinding. On each bind it sizes the root
 * and card from the screen width and ratios. It then wires the card click to report this program
 * and writes name, image, difficulty tags, summary and counts. It shows the active label only for
 * the listener's selected program.
 */
package app.cyneren

import androidx.core.view.isGone
import app.databinding.ItemProgramListBinding
import app.diet.graphql.StringIds
import app.extensions.loadImage
import app.difficulty.DifficultyViews
import app.training4.Program

class ProgramListHolder(
    private val binding: ItemProgramListBinding,
    private val listener: CategoryListAdapter.Companion.Listener,
) : ProgramViewHolderBase(binding.root) {

    companion object {
        const val spanCount = 8
    }

    /**
     * Ratios 0.75 and 0.512 match the ItemCardBinding3 card holder, so both layouts size the same.
     */
    override val widthRatio: Double
        get() = 0.75

    override val heightRatio: Double
        get() = 0.512


    override fun bindProgram(program: Program) {
        applyLayoutSizes()
        bindClick(program)
        bindProgram4(program)
    }


    private fun bindProgram4(program: Program) {
        binding.nameText.text = program.name
        binding.ivProgram.loadImage(program.image)
        // Tags are filled only when bindText returns a difficulty; otherwise llTags is left as it
        // was.
        DifficultyViews.bindText(program.difficulty, binding.tvDifficulty)?.let { difficulty ->
            DifficultyViews.bindTags(difficulty, binding.llTags)
        }
        binding.infoText.text = ProgramInfoFormatter.format(program)
        // The view named weeksText receives the programWorkouts string with the workout total, and
        // workoutsText receives the programWeeks string.
        binding.weeksText.text = binding.root.context.getString(
            StringIds.programWorkouts,
            ProgramInfoFormatter.totalWorkouts(program).toString()
        )
        binding.workoutsText.text = binding.root.context.getString(
            StringIds.programWeeks,
            ProgramInfoFormatter.weeks(program)
        )
        // Gone unless selectedPosition equals this program's id, so a recycled row never keeps a
        // stale label.
        binding.tvActiveProgramLabel.isGone = listener.selectedPosition != program.id
    }

    private fun applyLayoutSizes() {
        // One width reading drives both the root and the card sizing.
        val width = getScreenWidth()
        applySize(binding.clRoot, width)
        applyLayoutSize(binding.cvProgram, width)
    }

    private fun bindClick(program: Program) {
        // Rebinding replaces the click, so a recycled row reports its current program.
        binding.cvProgram.setOnClickListener {
            listener.onProgramSelected(program)
        }
    }

}
