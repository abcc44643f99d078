/*
 * Shows one selectable share image. Glide loads the local file into the icon, the check mark
 * appears only while the image is selected, and tapping the row reports the image to the listener.
 */
package share

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ShareImageBinding
import com.bumptech.glide.Glide

class ShareImageViewHolder(binding: ShareImageBinding, private val listener: ImageClickListener) : ShareAdapter.ShareViewHolder(binding.root) {
    private val root: ConstraintLayout = binding.clRoot
    private val icon: ImageView = binding.ivIcon
    private val check: ImageView = binding.ivCheck

    override fun bind(element: ShareElement) {
        // Elements of other kinds are ignored, and the row is left as it was.
        if (element !is ShareImage) return

        root.setOnClickListener { listener.onImageClicked(element) }
        Glide.with(root.context).load(element.localPath).into(icon)
        check.visibility = if (element.selected) View.VISIBLE else View.GONE
    }

    interface ImageClickListener {
        fun onImageClicked(image: ShareImage)
    }
}
