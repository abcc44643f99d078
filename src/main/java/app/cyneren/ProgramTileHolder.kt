package app.cyneren

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgramCardBinding
import app.training4.ProgramCategory

/**
 * One category as a titled tile of program cards, in a row when horizontal and a column
 * otherwise. The inner list takes its views from the pool the tiles share.
 */
class ProgramTileHolder(
    private val binding: ProgramCardBinding,
    private val listener: CategoryListAdapter.Companion.Listener,
    viewPool: RecyclerView.RecycledViewPool,
    private val isHorizontal: Boolean,
) : HorizontalListHolder(binding.root) {

    private var adapter: ProgramListAdapter2? = null

    init {
        binding.recyclerView.setRecycledViewPool(viewPool)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.root.context,
            if (isHorizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
            false
        )
    }

    override fun bind(category: ProgramCategory) {
        binding.title.text = category.name
        // The inner adapter is built once; later binds swap its programs.
        adapter?.let {
            it.programs = category.programs
            it.notifyDataSetChanged()
        } ?: run {
            adapter = ProgramListAdapter2(category.programs, listener)
            binding.recyclerView.adapter = adapter
        }
    }
}
