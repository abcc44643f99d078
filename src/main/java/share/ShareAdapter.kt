/*
 * Feeds a RecyclerView a mixed list of one "add" tile and image tiles, picking a layout for each
 * element class and passing taps on to a single ShareListener. getItemViewType maps each element
 * to 0 or 1. onCreateViewHolder inflates the matching binding and wraps the listener in a callback
 * for that holder. onBindViewHolder then hands the element at each position to its holder's bind.
 */
package share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShareButtonBinding
import app.databinding.ShareImageBinding

/**
 * shareElements is a var, so a new list can be swapped in, but the shown adapter issues no change
 * notification itself.
 */
class ShareAdapter(
        var shareElements: List<ShareElement>,
        val listener: ShareListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {

    override fun onBindViewHolder(viewHolder: ShareViewHolder, position: Int) {
        val element = shareElements[position]
        viewHolder.bind(element)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        // viewType values come from getItemViewType, and any value other than 0 or 1 throws.
        return when (viewType) {
            0 -> {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = ShareButtonBinding.inflate(inflater, parent, false)
                AddShareViewHolder(binding, object : AddShareViewHolder.AddClickListener {
                    override fun onAddClicked() {
                        listener.onAddClicked()
                    }
                })
            }
            1 -> {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = ShareImageBinding.inflate(inflater, parent, false)
                ShareImageViewHolder(binding, object : ShareImageViewHolder.ImageClickListener{
                    override fun onImageClicked(image: ShareImage) {
                        listener.onImageClicked(image)
                    }
                })
            }
            else -> throw IllegalArgumentException("No such type")
        }
    }

    override fun getItemCount() = shareElements.size

    /**
     * Any ShareElement subclass other than these two throws, so a new element kind needs a branch
     * here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (shareElements[position]) {
            is AddShareElement -> 0
            is ShareImage -> 1
            else -> throw IllegalArgumentException("No such type")
        }
    }

    abstract class ShareViewHolder(view: View): RecyclerView.ViewHolder(view) {
        abstract fun bind(element: ShareElement)
    }

    companion object Callbacks {
        interface ShareListener {

            fun onImageClicked(image: ShareImage)
            fun onAddClicked()
        }
    }
}
