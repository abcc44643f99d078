/*
 * Binds one category as a titled horizontal row backed by ProgramListAdapter2, with a progress bar
 * showing how much of the row has been scrolled past. The adapter and its single scroll listener
 * come from the first bind. Each later bind reuses them, swaps in the new programs, zeroes
 * scrollTotal and the bar, and recomputes scrollRange for the new count.
 */
package app.cyneren

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgramCategoryBinding
import app.training4.ProgramCategory

class ProgramCategoryViewHolder(private val binding: ProgramCategoryBinding, private val listener: CategoryListAdapter.Companion.Listener) :
    HorizontalListHolder(binding.root) {

    private var adapter: ProgramListAdapter2? = null
    private var scrollTotal = 0
    private var scrollRange = -1

    /**
     * Total scroll distance in pixels. With a screen of 720, aspectRatio 0.5 and 6 items: 360 × 6
     * = 2160, minus (16 + 720), gives 1424. The adapter must exist before this is called.
     */
    private fun computeRowWidth(items: Int) =
        ((Resources.getSystem().displayMetrics.widthPixels * adapter!!.aspectRatio).toInt() * items) - (binding.recyclerView.paddingStart + Resources.getSystem().displayMetrics.widthPixels)

    /**
     * For example, 712 of 1424 shows 50. A range of zero or less leaves the bar at 0 instead of
     * dividing.
     */
    private fun updateProgress(){
        binding.progressBar.progress = if (scrollRange > 0) (scrollTotal * 100) / scrollRange else 0
    }

    override fun bind(category: ProgramCategory) {
        binding.itemCount = category.programs.size
        binding.title.text = category.name

        binding.recyclerView.layoutManager = createLayoutManager(category.programs.size, binding.root.context)
        // Reset before the adapter block, because this bind starts a fresh scroll count; the bar
        // stays at 0 until the next onScrolled.
        scrollTotal = 0
        binding.progressBar.progress = 0

        adapter?.let {
            it.programs = category.programs
            it.notifyDataSetChanged()
            scrollRange = computeRowWidth(category.programs.size)
        } ?: run {
            adapter = ProgramListAdapter2(category.programs, listener)
            binding.recyclerView.adapter = adapter
            // The range is set when the adapter is first created and recomputed on later binds,
            // which also restart scrollTotal.
            scrollRange = computeRowWidth(category.programs.size)
            // Registered once per holder, on the first bind. It keeps reading this holder's
            // scrollTotal and scrollRange on every later bind.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollTotal += dx
                    updateProgress()
                }
            })
        }
    }
}
