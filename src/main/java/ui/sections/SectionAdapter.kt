/*
 * Shows a list of sections, each in a SectionViewHolder that hosts a nested list of that section's
 * items. The same item click listener is passed down to every section, so taps on any nested row
 * reach one handler.
 */
package ui.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.SectionBinding
import app.screen.model.Section

class SectionAdapter(
        private val sections: List<Section>,
        private val listener: ItemViewHolder.ItemClickListener
) : RecyclerView.Adapter<SectionViewHolder>() {

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // Binding a section also replaces the nested item adapter, so a reused holder shows only
        // this section's items.
        holder.bindSection(sections[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated against the parent without attaching, so the root's XML layout params are
        // resolved against the list.
        val binding = DataBindingUtil.inflate<SectionBinding>(layoutInflater, R.layout.section, parent, false)
        return SectionViewHolder(binding, listener)
    }
}
