/*
 * Adapts a lambda to ViewPager2's page callback, passing it the position of each newly selected
 * page.
 */
package app.widgets

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(private val callback: (position: Int) -> Unit) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        callback.invoke(position)
    }
}
