/*
 * Lists articles in a RecyclerView and shows each one's title and button label. Only the button
 * reacts to taps, and it passes the article at the holder's current position to the listener.
 */
package app.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ArticleItemBinding

class ArticleAdapter(private val items: List<ValtaRiaCounterArticle>, private val listener: ArticleClickListener) :
    RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>() {

    class ArticleViewHolder(private val binding: ArticleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ValtaRiaCounterArticle) {
            binding.title.text = item.title
            binding.button.text = item.buttonText
        }
    }

    private fun onItemClick(holder: ArticleViewHolder, view: View) {
        // The position is read at tap time rather than captured at bind, so recycled or moved
        // holders report the right item. NO_POSITION, which comes while the item is being removed
        // or before layout, is ignored.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        listener.onArticleClick(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ArticleItemBinding.inflate(inflater, parent, false)
        return ArticleViewHolder(binding).apply {
            // The listener is attached once per holder at creation, not on every bind.
            binding.button.setOnClickListener { onItemClick(this, it) }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bind(items[position])
    }

    interface ArticleClickListener {
        fun onArticleClick(article: ValtaRiaCounterArticle)
    }
}
