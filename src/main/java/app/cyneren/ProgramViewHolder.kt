/*
 * Binds one compact program card. Each bind first sizes the root and the card from the screen
 * width, using the width and height ratios this class overrides for the base holder. It then
 * routes card clicks to the listener and fills in the name, image, difficulty text and tags, info
 * line, workout and day counts, and the active-program label.
 */
package app.cyneren

import android.view.View
import app.databinding.ItemProgramCompactBinding
import app.diet.graphql.StringIds
import app.difficulty.DifficultyViews
import app.extensions.loadImage
import app.training4.Program

class ProgramViewHolder(
    private val binding: ItemProgramCompactBinding,
    private val listener: CategoryListAdapter.Companion.Listener
) : ProgramViewHolderBase(binding.root) {

    override val widthRatio: Double
        get() = 0.75

    override val heightRatio: Double
        get() = 0.426

    /**
     * Sizing runs on every bind, before the details are filled, so the card is re-measured each
     * time the holder is reused.
     */
    override fun bindProgram(program: Program) {
        applyDimensions()
        bindClickListener(program)
        bindProgramDetails(program)
    }

    private fun applyDimensions() {
        val width = getScreenWidth()
        applySize(binding.clRoot, width)
        applyLayoutSize(binding.cvProgram, width)
    }

    private fun bindClickListener(program: Program) {
        binding.cvProgram.setOnClickListener {
            listener.onProgramSelected(program)
        }
    }

    private fun bindProgramDetails(program: Program) {
        binding.tvProgramName.text = program.name
        binding.ivProgram.loadImage(program.image)

        val context = binding.root.context
        // Tags are bound only when bindText returns a non-null result, which is passed straight to
        // bindTags.
        DifficultyViews.bindText(program.difficulty, binding.tvDifficulty)?.let {
            DifficultyViews.bindTags(it, binding.llTags)
        }

        binding.tvInfo.text = ProgramInfoFormatter.format(program)
        binding.tvWorkouts.text = context.getString(
            StringIds.WORKOUTS_COUNT,
            ProgramInfoFormatter.totalWorkouts(program).toString()
        )

        binding.tvDays.text = context.getString(
            StringIds.DAYS_COUNT,
            program.daysPerWeekText
        )

        // The label is shown only when the listener's selectedPosition equals this program's id.
        // For example, selectedPosition 12 and id 12 show it; any other id sets GONE, so the label
        // takes no space.
        binding.tvActiveProgramLabel.visibility = if (listener.selectedPosition == program.id) View.VISIBLE else View.GONE
    }

    companion object
}
