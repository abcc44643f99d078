/*
 * Feeds a ViewPager2 one TipPageFragment per TipItem, building each fragment on demand from its
 * list position; the page count is the list size.
 */
package app.fasting.tips

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TipPagerAdapter(
    fragment: Fragment, private val pages: List<TipItem>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): TipPageFragment {
        val item = pages[position]
        return TipPageFragment.newInstance(item)
    }

    override fun getItemCount(): Int {
        return pages.size
    }
}
