/*
 * Fills one wide program row from an ItemProgramWideBinding. On each bind it sizes the root and
 * card from the screen width, then points the card's click at this program. It then writes name,
 * image, difficulty tags, summary, counts and the active label. It is the same bind sequence as
 * ProgramListHolder, with a shorter height ratio.
 */
package app.cyneren

import androidx.core.view.isGone
import app.databinding.ItemProgramWideBinding
import app.diet.graphql.StringIds
import app.extensions.loadImage
import app.difficulty.DifficultyViews
import app.training4.Program

class ProgramWideHolder(
    private val binding: ItemProgramWideBinding,
    private val listener: CategoryListAdapter.Companion.Listener,
) : ProgramViewHolderBase(binding.root) {

    companion object {
        const val spanCount = 8
    }

    override val widthRatio: Double
        get() = 0.75

    /**
     * At 0.426 this card is shorter than the 0.512 used by the list and card holders, with the
     * same 0.75 width ratio.
     */
    override val heightRatio: Double
        get() = 0.426

    override fun bindProgram(program: Program) {
        applyLayoutSizes()
        bindClick(program)
        bindProgram5(program)
    }


    private fun bindProgram5(program: Program) {
        binding.nameText.text = program.name
        binding.ivProgram.loadImage(program.image)
        // Tags are bound only when bindText returns a non-null difficulty.
        DifficultyViews.bindText(program.difficulty, binding.tvDifficulty)?.let { difficulty ->
            DifficultyViews.bindTags(difficulty, binding.llTags)
        }
        binding.infoText.text = ProgramInfoFormatter.format(program)
        // weeksText gets the workout total formatted as a string, and workoutsText gets the week
        // value.
        binding.weeksText.text = binding.root.context.getString(
            StringIds.programWorkouts,
            ProgramInfoFormatter.totalWorkouts(program).toString()
        )
        binding.workoutsText.text = binding.root.context.getString(
            StringIds.programWeeks, ProgramInfoFormatter.weeks(program)
        )
        // The active label is shown only when selectedPosition equals this program's id.
        binding.tvActiveProgramLabel.isGone = listener.selectedPosition != program.id
    }


    private fun applyLayoutSizes() {
        // The width is read once and shared by the root and card sizing.
        val width = getScreenWidth()
        applySize(binding.clRoot, width)
        applyLayoutSize(binding.cvProgram, width)
    }

    private fun bindClick(program: Program) {
        // The click captures the program from the latest bind, so recycled rows report their
        // current program.
        binding.cvProgram.setOnClickListener {
            listener.onProgramSelected(program)
        }
    }


}
