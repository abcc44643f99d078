/*
 * Binds one section and fills its inner RecyclerView with that section's items.
 */
package ui.sections

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionBinding
import app.screen.model.Section

class SectionViewHolder(
        private val binding: SectionBinding,
        private val listener: ItemViewHolder.ItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The vertical layout manager is set once per holder, because each holder is reused for many
     * sections.
     */
    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context,
                LinearLayoutManager.VERTICAL, false)
    }

    fun bindSection(section: Section) {
        binding.section = section
        // A new ItemAdapter is created on every bind, even for a section that was shown before.
        binding.recyclerView.adapter = ItemAdapter(section.items, listener)
        binding.executePendingBindings()
    }
}
