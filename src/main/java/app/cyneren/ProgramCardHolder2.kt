/*
 * Fills one card row for a program in the ItemCardBinding3 layout. Each bind first sizes the root
 * and card from the screen width, then sets the card's click to report this program, then writes
 * name, image, difficulty, description, workout and week counts. A label is shown only for the
 * program the listener marks as selected.
 */
package app.cyneren

import androidx.core.view.isGone
import app.databinding.ItemCardBinding3
import app.diet.graphql.StringIds
import app.extensions.loadImage
import app.difficulty.DifficultyViews
import app.training4.Program

class ProgramCardHolder2(
    private val binding: ItemCardBinding3,
    private val listener: CategoryListAdapter.Companion.Listener,
) : ProgramViewHolderBase(binding.root) {

    companion object {
        const val spanCount = 8
    }

    /**
     * Width and height ratios 0.75 and 0.512 override the base holder's values for this card.
     */
    override val widthRatio: Double
        get() = 0.75

    override val heightRatio: Double
        get() = 0.512

    override fun bindProgram(program: Program) {
        applyLayoutSizes()
        bindClick(program)
        bindProgram3(program)
    }

    private fun bindProgram3(program: Program) {
        binding.captionText.text = program.name
        binding.ivProgram.loadImage(program.image)
        // The difficulty tags are bound only when bindText returns a non-null difficulty.
        DifficultyViews.bindText(program.difficulty, binding.tvDifficulty)?.let { difficulty ->
            DifficultyViews.bindTags(difficulty, binding.llTags)
        }
        binding.descriptionText.text = ProgramInfoFormatter.format(program)
        // The workout total is turned into a string before it is passed as the format argument.
        binding.subtitleText.text = binding.root.context.getString(
            StringIds.programWorkouts,
            ProgramInfoFormatter.totalWorkouts(program).toString()
        )
        binding.valueText.text = binding.root.context.getString(
            StringIds.programWeeks, ProgramInfoFormatter.weeks(program)
        )
        // The label is visible only when the listener's selectedPosition equals this program's id;
        // otherwise it is gone.
        binding.tvActiveProgramLabel.isGone = listener.selectedPosition != program.id
    }

    private fun applyLayoutSizes() {
        // The screen width is read once and shared by both sizing calls.
        val width = getScreenWidth()
        applySize(binding.clRoot, width)
        applyLayoutSize(binding.cvProgram, width)
    }

    private fun bindClick(program: Program) {
        // The click captures the program from this bind, and each rebind replaces it, so a
        // recycled card reports its current program.
        binding.cvProgram.setOnClickListener {
            listener.onProgramSelected(program)
        }
    }

}
