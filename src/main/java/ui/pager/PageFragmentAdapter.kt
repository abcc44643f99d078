/*
 * Pager adapter that tracks which page fragments currently exist. instantiateItem records each
 * fragment by position and destroyItem forgets it. As a result, getFragment returns null for pages
 * the pager has destroyed, and fragmentIterator visits only live pages, in ascending position
 * order. Only the current page is resumed; the other pages stay started.
 */
package ui.pager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.util.valueIterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class PageFragmentAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = SparseArray<Fragment>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    fun getFragment(position: Int): Fragment? = fragments[position]

    fun fragmentIterator(): Iterator<Fragment> = fragments.valueIterator()

}
