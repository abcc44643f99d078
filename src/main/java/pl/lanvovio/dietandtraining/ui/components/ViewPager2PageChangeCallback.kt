package pl.lanvovio.dietandtraining.ui.components

import androidx.viewpager2.widget.ViewPager2

/**
 * A page change callback that only reports the page selected.
 */
class ViewPager2PageChangeCallback(
    private val onPageSelected: (position: Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
    }
}
