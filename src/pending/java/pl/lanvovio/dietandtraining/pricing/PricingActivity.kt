/*
 * Turns pricing requests into the single PricingDestinations.pricing destination. resolveRoute
 * takes a route string plus Bundle extras: if the route matches any of three PricingScreen kinds,
 * it builds the pricing route; any other route goes to the base NavigationActivity. navigate takes
 * a PricingScreen object instead and sends the built destination through the injected
 * NavigateUseCase. Both paths put the formatted pricing type first and the origin second, and pass
 * the pricing id under the pricingIdKey query key.
 */
package pl.lanvovio.dietandtraining.pricing

import android.os.Bundle
import androidx.navigation.NavOptions
import base.NavigationActivity
import bundle.type
import dagger.hilt.android.AndroidEntryPoint
import destinations.PricingDestinations
import formatting.ArgumentFormatter
import javax.inject.Inject
import matching.byRoute
import pl.lanvovio.dietandtraining.domain.navigation.PricingScreen
import pricingmodel.PricingOrigin
import pricingmodel.PricingType
import routes.AppRoutes
import routing.appRoute
import routing.withArgs
import screen.Screen
import screen.ScreenHandler
import usecase.NavigateUseCase

@AndroidEntryPoint
class PricingActivity :
    NavigationActivity(),
    ScreenHandler {
    @Inject lateinit var navigateUseCase: NavigateUseCase

    override fun resolveRoute(params: Bundle, route: String?): String =
        when {
            // The three registry checks short-circuit, so any single match selects the pricing
            // branch.
            AppRoutes.registry.byRoute(PricingScreen.PricingDefault::class.java, route) ||
                AppRoutes.registry.byRoute(PricingScreen.PricingById::class.java, route) ||
                AppRoutes.registry.byRoute(PricingScreen.RelatedPricing::class.java, route) -> {
                // A missing type extra defaults to REGULAR, and a missing origin extra defaults to
                // UNKNOWN.
                val pricingType = params.type("extra_pricing_type", PricingType::class.java) ?: PricingType.REGULAR
                val pricingTypeArgument = ArgumentFormatter.formatPricingType(pricingType)
                val pricingOrigin = params.type("extra_pricing_origin", PricingOrigin::class.java) ?: PricingOrigin.UNKNOWN
                val arguments = arrayOf<Any>(pricingTypeArgument, ArgumentFormatter.formatPricingOrigin(pricingOrigin))
                // An absent id becomes an empty string, so the query map always holds
                // pricingIdKey.
                val pricingId = params.getString("extra_pricing_id") ?: ""
                PricingDestinations.pricing.appRoute(
                    arguments,
                    mapOf("pricingIdKey" to pricingId),
                )
            }

            else ->
                super.resolveRoute(
                    params = params,
                    route = route,
                )
        }

    override fun navigate(screen: Screen) {
        when (screen) {
            is PricingScreen -> {
                val destination = PricingDestinations.pricing
                val arguments = arrayOf<Any>(
                    ArgumentFormatter.formatPricingType(screen.pricingType),
                    ArgumentFormatter.formatPricingOrigin(screen.origin),
                )
                // A null pricingId is sent as an empty string, the same as an absent extra in
                // resolveRoute.
                val queryParams = mapOf("pricingIdKey" to (screen.pricingId ?: ""))
                // Pop back to the pricing destination itself so it is replaced, not stacked
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(destination.route, inclusive = true)
                    .build()
                navigateUseCase.invoke(
                    destination.withArgs(arguments, queryParams, navOptions),
                )
            }

            else -> Unit
        }
    }
}
