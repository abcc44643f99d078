package share

import app.databinding.ShareButtonBinding

/**
 * The add-photo cell: a tap asks for a new photo.
 */
class AddShareViewHolder(binding: ShareButtonBinding, private val listener: AddClickListener) : ShareAdapter.ShareViewHolder(binding.root) {

    override fun bind(element: ShareElement) {
        itemView.setOnClickListener { listener.onAddClicked() }
    }

    interface AddClickListener {
        fun onAddClicked()
    }
}
