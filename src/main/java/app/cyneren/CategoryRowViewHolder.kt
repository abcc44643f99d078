/*
 * Shows one category as a titled horizontal row of programs, with a progress bar that follows how
 * far the row has scrolled. The inner adapter and its scroll listener are created on the first
 * bind and reused afterwards. The single listener keeps adding deltas to scrollTotal, while each
 * bind resets it.
 */
package app.cyneren

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryRowBinding
import app.training4.ProgramCategory

class CategoryRowViewHolder(private val binding: CategoryRowBinding, private val listener: CategoryListAdapter.Companion.Listener) :
    HorizontalListHolder(binding.root) {

    private var adapter: ProgramAdapter2? = null
    private var scrollTotal = 0
    private var scrollRange = -1

    /**
     * Scrollable width in pixels. For example, screen 1080 × aspectRatio 0.5 gives 540 per item; ×
     * 4 items gives 2160; minus (padding 32 + 1080) gives 1048. The adapter must already be set.
     */
    private fun computeRowWidth(items: Int) =
        ((Resources.getSystem().displayMetrics.widthPixels * adapter!!.aspectRatio).toInt() * items) - (binding.recyclerView.paddingStart + Resources.getSystem().displayMetrics.widthPixels)

    /**
     * Percent of the range scrolled: 524 of 1048 gives 50. A range of zero or less shows 0.
     */
    private fun updateProgress(){
        binding.progressBar.progress = if (scrollRange > 0) (scrollTotal * 100) / scrollRange else 0
    }

    override fun bind(category: ProgramCategory) {
        binding.itemCount = category.programs.size
        binding.title.text = category.name

        binding.recyclerView.layoutManager = createLayoutManager(category.programs.size, binding.root.context)

        adapter?.let {
            it.programs = category.programs
            it.notifyDataSetChanged()
        } ?: run {
            adapter = ProgramAdapter2(category.programs, listener)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollTotal += dx
                    updateProgress()
                }
            })
        }

        // This runs after the adapter block because computeRowWidth reads the adapter. It restarts
        // progress at 0 for the new list.
        scrollRange = computeRowWidth(category.programs.size)
        scrollTotal = 0
        updateProgress()
    }
}
