/*
 * Abstract RecyclerView holder that subclasses fill from a ProgramCategory through bind, with a
 * helper that picks the layout manager for a list inside the row.
 */
package app.cyneren

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.training4.ProgramCategory
import pl.lanvovio.dietandtraining.ui.components.VerticallyBlockedLayoutManager

abstract class HorizontalListHolder(private val rootView: View) : 
    RecyclerView.ViewHolder(rootView) {
    
    /**
     * Bind category data to the view
     */
    abstract fun bind(item: ProgramCategory)
    
    /**
     * Helper to create a layout manager based on item count
     */
    protected fun createLayoutManager(itemCount: Int, context: Context): RecyclerView.LayoutManager {
        return when {
            // Zero or one item gets VerticallyBlockedLayoutManager; two or more get a non-reversed
            // horizontal LinearLayoutManager, so 3 items scroll sideways.
            itemCount <= 1 -> VerticallyBlockedLayoutManager(context)
            else -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }
}
