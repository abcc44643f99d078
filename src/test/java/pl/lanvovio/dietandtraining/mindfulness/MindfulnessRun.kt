package pl.lanvovio.dietandtraining.mindfulness

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.category.Category
import mindfulness.list.BaseMindfulnessListFragment
import mindfulness.list.MindfulnessListFragment
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.profile.allFragments
import pl.lanvovio.dietandtraining.profile.openTab

/** Opens the mindfulness tab and returns the list of the category titled [title]. */
fun AppRun.mindfulnessList(activity: FragmentActivity, title: String): MindfulnessListFragment {
    openTab(activity, 3)
    idle()
    return allFragments(activity.supportFragmentManager.fragments).filterIsInstance<MindfulnessListFragment>()
        .first { it.requireArguments().getParcelable<Category>(BaseMindfulnessListFragment.EXTRA_CATEGORY)?.getTitle() == title }
}

/** The list's items as laid out on a phone screen. */
fun MindfulnessListFragment.items(): RecyclerView {
    val list = recyclers(requireView()).first()
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return list
}

/** Taps the item at [position] of the list, as the user taps its card. */
fun AppRun.tapItem(list: MindfulnessListFragment, position: Int) {
    list.items().scrollToPosition(position)
    list.items().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

private fun recyclers(v: View): List<RecyclerView> =
    (if (v is RecyclerView) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { recyclers(g.getChildAt(it)) } } ?: emptyList())
