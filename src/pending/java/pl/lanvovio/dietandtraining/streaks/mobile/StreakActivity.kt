/*
 * Hosts streak navigation by overriding the base activity's destination lookup. It builds the
 * streak route from an empty argument array and ignores both params and screenName.
 */
package pl.lanvovio.dietandtraining.streaks.mobile

import android.os.Bundle
import base.mvvm.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import routing.RouteFormatter
import streakroutes.StreakRoutes

@AndroidEntryPoint
class StreakActivity : BaseActivity() {
    // Every screen of this activity opens the streak route.
    override fun resolveDestination(
        params: Bundle,
        screenName: String?,
    ): String = RouteFormatter.format(StreakRoutes.streak, emptyArray<Any?>())
}
