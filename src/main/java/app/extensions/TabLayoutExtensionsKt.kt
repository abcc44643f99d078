/*
 * Sets equal horizontal padding on the TabLayout's first child, the tab strip, and turns off
 * clipping so the tabs can draw into that padding.
 */
package app.extensions

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

fun TabLayout.setTabPadding(tabPadding: Int) {
    (getChildAt(0) as? ViewGroup)?.let { tabStrip ->
        tabStrip.setPadding(tabPadding.toPx(), tabStrip.paddingTop, tabPadding.toPx(), tabStrip.paddingBottom)
        tabStrip.clipChildren = false
        tabStrip.clipToPadding = false
    }
}
