/*
 * Navigation contract: callers hand over their current activity or fragment, and an implementation
 * opens the matching screen.
 */
package nav

import pl.lanvovio.dietandtraining.ui.debug.BaseDebugActivity
import ui.BaseDebugFragment
import ui.MainFragment

interface ScreenNavigator {

    fun openDebugScreen(activity: BaseDebugActivity)

    fun openSection(fragment: BaseDebugFragment)

    fun openDetails(fragment: MainFragment)
}
