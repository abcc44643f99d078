/*
 * Provides a base list adapter whose holders receive each item along with a flag that is true only
 * when the list holds exactly one item. Holders use that flag to size their content from the
 * display width. Subclasses create the holders, and all binding goes through the abstract bind.
 */
package app.ui.list

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.windowManager

abstract class BaseItemAdapter<Item>(
    differ: DiffUtil.ItemCallback<Item>
) : ListAdapter<Item, BaseItemAdapter.BaseItemViewHolder<Item>>(differ) {

    override fun onBindViewHolder(holder: BaseItemViewHolder<Item>, position: Int) {
        holder.bind(getItem(position), itemCount == 1)
    }

    abstract class BaseItemViewHolder<Data>(
        private val rootView: View,
        private val onClick: (Data) -> Unit
    ) : RecyclerView.ViewHolder(rootView) {
        private val screenWidth: Int
            get() {
                DisplayMetrics().also { displayMetrics ->
                    context.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    return displayMetrics.widthPixels
                }
            }

        protected val context: Context
            get() = itemView.context

        /**
         * Reads the display width on each call. A lone item takes 91.5% of it; otherwise 80%, so
         * the next card peeks in. For example, a 1080 px width gives 988 or 864.
         */
        protected fun getItemWidth(isSingleItem: Boolean): Int = if (isSingleItem) {
            screenWidth * 0.915
        } else {
            screenWidth * 0.8
        }.toInt()

        abstract fun bind(item: Data, isSingleItem: Boolean)

        companion object
    }
}
