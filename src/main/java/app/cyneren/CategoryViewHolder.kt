/*
 * Binds one program category into a horizontal-list row: the title comes from the category, and
 * its programs are split into tag groups shown in a nested vertical list. The first bind creates
 * the group adapter and layout manager. Later binds on a recycled holder reuse that adapter,
 * swapping in the new groups and forcing a full redraw. Grouping drops duplicate ids, buckets
 * programs by tag name, and orders the buckets by tag position.
 */
package app.cyneren

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroupListBinding
import programs.tags.ProgramTagUtils
import app.training4.Program
import app.training4.ProgramCategory

class CategoryViewHolder(
    private val binding: GroupListBinding,
    private val listener: CategoryListAdapter.Companion.Listener,
) : HorizontalListHolder(binding.root) {

    /**
     * Stays null until the first bind; a recycled holder keeps it, so the nested RecyclerView is
     * set up only once.
     */
    private var adapter: ProgramGroupAdapter? = null

    override fun bind(category: ProgramCategory) {
        binding.titleText.text = category.name
        if (adapter == null) {
            adapter = ProgramGroupAdapter(groupByTag(category.programs), listener)
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Inside run, a bare adapter would mean the RecyclerView's own property, so the
                // qualified name is needed to assign the holder's field.
                adapter = this@CategoryViewHolder.adapter
            }
        } else {
            // setGroups only replaces the list, so the notify call is what makes the nested list
            // redraw.
            adapter?.setGroups(groupByTag(category.programs))
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Example: ids 1, 1, 2, 3, where 1 and 3 share tag name A and 2 has no tag, become [1, 3]
     * under A and [2] under the empty key; groupBy keeps first-appearance key order before
     * sorting.
     */
    private fun groupByTag(programs: List<Program>): List<List<Program>> =
        programs.distinctBy { it.id }
            .groupBy { program -> ProgramTagUtils.tagOf(program)?.let { ProgramTagUtils.nameOf(it) }.orEmpty() }
            .values
            .toList()
            .sortedWith(GroupComparator())

    private class GroupComparator : Comparator<List<Program>> {
        override fun compare(a: List<Program>, b: List<Program>): Int {
            // Order comes from the first tag of the group's first program, not from the tag used
            // as the grouping key.
            val aOrder = a.firstOrNull()?.tags?.firstOrNull()?.position
            val bOrder = b.firstOrNull()?.tags?.firstOrNull()?.position
            // A null position sorts before any value. sortedWith is stable, so ties keep
            // first-appearance order.
            return compareValues(aOrder, bOrder)
        }
    }


}
