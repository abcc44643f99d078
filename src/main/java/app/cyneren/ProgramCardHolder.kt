/*
 * Holds one program card. Each bindProgram call first resizes the root and the card from the
 * screen width, then wires the card's click to the listener, then fills in name, image,
 * difficulty, info and counts. The ratios set here are read by the sizing helpers in
 * ProgramViewHolderBase.
 */
package app.cyneren

import android.view.View
import app.databinding.ItemProgramListBinding
import app.diet.graphql.StringIds
import app.difficulty.DifficultyViews
import app.extensions.loadImage
import app.training4.Program

class ProgramCardHolder(
    private val binding: ItemProgramListBinding,
    private val listener: CategoryListAdapter.Companion.Listener
) : ProgramViewHolderBase(binding.root) {
    
    /**
     * Card width is 91.4% of the screen width; at 1080 px that gives (1080 × 0.914).toInt() = 987
     * px.
     */
    override val widthRatio: Double = 0.914
    /**
     * Height also scales from the width; at 1080 px it is (1080 × 0.586).toInt() = 632 px.
     */
    override val heightRatio: Double = 0.586
    
    companion object {}
    
    override fun bindProgram(item: Program) {
        setupRecyclerSizes()
        setupClickHandler(item)
        bindProgramData(item)
    }
    
    private fun setupRecyclerSizes() {
        val screenWidth = getScreenWidth()
        // clRoot must carry RecyclerView.LayoutParams, because applySize casts to that type;
        // cvProgram only needs plain ViewGroup.LayoutParams.
        applySize(binding.clRoot, screenWidth)
        applyLayoutSize(binding.cvProgram, screenWidth)
    }
    
    private fun setupClickHandler(item: Program) {
        // The click listener is replaced on every bind, so a recycled card reports the program it
        // was last bound to.
        binding.cvProgram.setOnClickListener { v ->
            listener.onProgramSelected(item)
        }
    }
    
    private fun bindProgramData(item: Program) {
        binding.tvName.text = item.name
        binding.ivProgram.loadImage(item.image)
        
        val rankingBinding = binding.tvDifficulty
        // Tags are bound only when bindText returns a non-null difficulty; otherwise llTags is not
        // touched here.
        DifficultyViews.bindText(item.difficulty, rankingBinding)?.let { difficulty ->
            DifficultyViews.bindTags(difficulty, binding.llTags)
        }
        
        binding.tvInfo.text = ProgramInfoFormatter.format(item)
        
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
