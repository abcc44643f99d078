/*
 * Turns a destination class name and an extras bundle into a route string for three mindfulness
 * screens. Any other class name is left to RoutingActivity.
 */
package pl.lanvovio.dietandtraining.mindfulness.mobile

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import formatting.RouteFormatter
import matching.isMatching
import pl.lanvovio.dietandtraining.domain.navigation.BalancePlayerScreen
import pl.lanvovio.dietandtraining.domain.navigation.OnDemandMindfulnessScreen
import pl.lanvovio.dietandtraining.domain.navigation.PodcastDetailsScreen
import routes.RouteTemplates
import routing.RoutingActivity

@AndroidEntryPoint
class MindfulnessActivity : RoutingActivity() {

    /**
     * Branches are tested in order and the first match wins. Each reads one int extra, which
     * Bundle.getInt gives as 0 when missing, and formats it into its template. For example, a
     * PodcastDetailsScreen name with extra_podcast_id 42 yields PODCAST_DETAILS_ROUTE formatted
     * with 42.
     */
    override fun resolveRoute(params: Bundle, className: String?): String? = when {
        className.isMatching<OnDemandMindfulnessScreen>() -> RouteFormatter.format(RouteTemplates.ON_DEMAND_MINDFULNESS_ROUTE, arrayOf<Any>(params.getInt("extra_stream_id")))
        className.isMatching<PodcastDetailsScreen>() -> RouteFormatter.format(RouteTemplates.PODCAST_DETAILS_ROUTE, arrayOf<Any>(params.getInt("extra_podcast_id")))
        className.isMatching<BalancePlayerScreen>() -> RouteFormatter.format(RouteTemplates.BALANCE_PLAYER_ROUTE, arrayOf<Any>(params.getInt("extra_balance_player_id")))
        else -> super.resolveRoute(params, className)
    }

}
