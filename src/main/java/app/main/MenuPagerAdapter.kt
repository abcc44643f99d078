package app.main

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.menu.RouteNames
import app.navigation.MenuEntry

/**
 * The pages of the main tabs, one for each menu entry, in the menu's order. Subclasses build the
 * fragment of each page in getItem.
 */
abstract class MenuPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val context: Context,
    val menuItems: List<MenuEntry>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = SparseArray<Fragment>()

    /** The route of each page, at the page's position. */
    val tabTypes: List<String> = menuItems.map { it.type }

    override fun getCount(): Int = menuItems.size

    override fun getPageTitle(position: Int): CharSequence = context.getString(menuItems[position].title)

    /** The fragments the pages have now. */
    fun fragmentIterator(): Iterator<Fragment> = fragmentManager.fragments.iterator()

    /** The fragment shown on the page at [position], or null while the page has none. */
    fun getFragment(position: Int): Fragment? = pages[position]

    /** The position of the page of the route [type], or -1; [RouteNames.webSuffix] finds the page that has a url. */
    fun indexOfType(type: String): Int =
        if (type == RouteNames.webSuffix) menuItems.indexOfFirst { it.url.isNotEmpty() } else tabTypes.indexOf(type)

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { page -> pages.put(position, page as Fragment) }
}
