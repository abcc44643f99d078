/*
 * Supplies one list page per category to a ViewPager2, in list order, building each page from the
 * category at that position.
 */
package mindfulness

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.category.Category
import mindfulness.list.BaseMindfulnessListFragment

class CategoryPagerAdapter(
    fragment: Fragment,
    private val categories: List<Category>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = categories.size
    override fun createFragment(position: Int): Fragment {
        return BaseMindfulnessListFragment.newInstance(categories[position])
    }
}
