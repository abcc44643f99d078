/*
 * Adapter for the tag groups of one category, one row per group. Each row shows the tag name, a
 * plural program count and the tag icon, and a click passes the whole group to the listener. The
 * group list is a var: setGroups swaps it without notifying, so the caller must trigger a refresh,
 * as CategoryViewHolder does with notifyDataSetChanged.
 */
package app.cyneren

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemProgramGroupBinding
import app.diet.graphql.LayoutIds
import app.diet.graphql.PluralResources
import app.extensions.loadImage
import programs.tags.ProgramTagUtils
import app.training4.Program

class ProgramGroupAdapter(
    private var groups: List<List<Program>>,
    private val listener: CategoryListAdapter.Companion.Listener,
) : RecyclerView.Adapter<ProgramGroupAdapter.GroupViewHolder>() {

    /**
     * Replaces the list only; the RecyclerView keeps showing old rows until a notify call follows.
     */
    fun setGroups(groups: List<List<Program>>) {
        this.groups = groups
    }

    /**
     * Declared inner so rows can reach the adapter's listener.
     */
    inner class GroupViewHolder(
        private val binding: ItemProgramGroupBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(group: List<Program>) {
            binding.container.setOnClickListener { listener.onProgramsChanged(group) }
            // group.first() needs a non-empty group, which groupBy always yields. The title is
            // null when the first program has no tag.
            binding.titleText.text = ProgramTagUtils.tagOf(group.first())?.let { ProgramTagUtils.nameOf(it) }
            val context = binding.root.context
            val count = group.size
            // count is passed twice: once to pick the plural form and once as the format argument.
            // For example, 1 picks the singular form and 3 picks the plural with 3.
            binding.countText.text = context.resources.getQuantityString(
                PluralResources.programCount,
                count,
                count,
            )
            // When the first program has no tag or its tag has no icon, an empty string is passed
            // to loadImage.
            binding.ivTagCover.loadImage(ProgramTagUtils.tagOf(group.first())?.icon.orEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates by layout id through DataBindingUtil and casts the result. The cast needs
        // LayoutIds.categoryGroup to produce an ItemProgramGroupBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.categoryGroup,
            parent,
            false,
        ) as ItemProgramGroupBinding
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(groups[position])
    }

    override fun getItemCount(): Int = groups.size
}
