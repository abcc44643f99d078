/*
 * Keeps LinearLayoutManager's layout behaviour but reports vertical scrolling as unavailable, so
 * the RecyclerView never scrolls its items vertically.
 */
package pl.lanvovio.dietandtraining.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * LinearLayoutManager that blocks vertical scrolling.
 */
class VerticallyBlockedLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun canScrollVertically() = false
}
