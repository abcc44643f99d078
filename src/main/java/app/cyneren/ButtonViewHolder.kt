/*
 * Wraps an action card and forwards every tap on its share button to the listener's onAddClicked.
 */
package app.cyneren

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionCardBinding

class ButtonViewHolder(binding: ActionCardBinding, private val listener: CategoryListAdapter.Companion.Listener) :
        RecyclerView.ViewHolder(binding.root) {

    init {
        binding.shareButton.setOnClickListener { listener.onAddClicked() }
    }
}
