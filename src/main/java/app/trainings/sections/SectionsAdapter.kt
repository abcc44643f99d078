/*
 * Supplies the fragment for each page of a pager, following a list of section types. The single
 * workouts page is always a plain list. The programs page is built from optional extras passed in
 * at construction.
 */
package app.trainings.sections

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.workout.list.WorkoutListFragment
import ui.trainings.list.BaseProgramsFragment
import ui.trainings.list.TrainingNotificationsFragment

class SectionsAdapter(fragment: Fragment, private val sections: List<SectionType>, private val extraForwardSubScreen: String?, private val extraProgramId: Int?, private val extraSubScreenId: String?): FragmentStateAdapter(fragment) {

    /**
     * Page order follows the given list, so position and section type match whatever list the
     * caller passes.
     */
    override fun createFragment(position: Int): Fragment = when (sections[position]) {
        SectionType.PROGRAMS -> resolveScreen()
        SectionType.SINGLE_WORKOUTS -> WorkoutListFragment()
    }


    // A requested program wins, then a forwarded subscreen, otherwise the default screen.
    private fun resolveScreen(): BaseProgramsFragment {
        var screen: BaseProgramsFragment? = null

        extraProgramId?.let {
           screen = BaseProgramsFragment.createForProgram(it)
        }

        if(screen == null) {
            screen = extraForwardSubScreen?.let {
               BaseProgramsFragment.createForSubscreen(it, extraSubScreenId)
            } ?: BaseProgramsFragment.createDefault()
        }

        // Both branches above assign screen, so the non-null assertion cannot fail here.
        return screen!!
    }

    override fun getItemCount(): Int = sections.size

    companion object
}
