/*
 * Base holder for program cards. Subclasses supply width and height ratios and bindProgram, and
 * they call the protected helpers to size views as fractions of the screen width. Both helpers
 * scale the height from the width, so a card keeps its aspect ratio on any screen. An active flag
 * is stored for callers and is not read here.
 */
package app.cyneren

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getWindowManager
import app.training4.Program

abstract class ProgramViewHolderBase(private val rootView: View) : 
    RecyclerView.ViewHolder(rootView) {
    
    abstract val widthRatio: Double
    abstract val heightRatio: Double
    private var active: Boolean = false
    
    abstract fun bindProgram(item: Program)
    
    fun setIsActive(isActive: Boolean) {
        this.active = isActive
    }
    
    fun isActive(): Boolean = active
    
    /**
     * Get current screen width
     */
    protected fun getScreenWidth(): Int {
        // getMetrics fills this object in place, and widthPixels then holds the display width in
        // pixels.
        val metrics = DisplayMetrics()
        rootView.context.getWindowManager()
            .defaultDisplay
            .getMetrics(metrics)
        return metrics.widthPixels
    }
    
    /**
     * Apply sizing to a view based on screen width
     */
    protected fun applySize(view: View, screenWidth: Int) {
        // The cast throws unless the view's params are RecyclerView.LayoutParams, so call this
        // only on a view laid out directly by the RecyclerView.
        val params = view.layoutParams as RecyclerView.LayoutParams
        params.width = (screenWidth * widthRatio).toInt()
        params.height = (screenWidth * heightRatio).toInt()
        // Assigning the params back makes the view request a layout with the new sizes.
        view.layoutParams = params
    }
    
    /**
     * Apply sizing to view's layout params
     */
    protected fun applyLayoutSize(view: View, screenWidth: Int) {
        val params = view.layoutParams as ViewGroup.LayoutParams
        params.width = (screenWidth * widthRatio).toInt()
        params.height = (screenWidth * heightRatio).toInt()
        view.layoutParams = params
    }
}
