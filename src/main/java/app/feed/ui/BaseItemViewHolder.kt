package app.feed.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mindfulness.item.MindfulnessItem

abstract class BaseItemViewHolder<T : MindfulnessItem>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Read from itemView on each access, so these always follow the context of the currently
     * attached view.
     */
    protected val context: Context
        get() = itemView.context
    protected val resources: Resources
        get() = context.resources

    abstract fun bind(item: T);

    open fun setSelected(selected: Boolean) {
        // nothing by default; holders that restyle a selected row override this
    }

    open fun setShowDivider(showDivider: Boolean) {
        // just do nothing. let the holder specify whether or not to show the divider
    }
}
