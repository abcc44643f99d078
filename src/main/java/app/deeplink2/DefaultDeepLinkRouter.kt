/*
 * Routes a deep link URI to a screen: pricing-related entries open the start screen with pricing
 * type PRICING, and everything else, including links with no recognised entry, opens the main
 * screen. Both paths collect the URI's query parameters into DeepLinkParams and pass them along.
 */
package app.deeplink2

import android.net.Uri
import app.pricing.model.PricingType
import pl.lanvovio.dietandtraining.ui.deeplink.BaseDeepLinkEntry
import pl.lanvovio.dietandtraining.ui.deeplink.DeepLinkEntry
import pl.lanvovio.dietandtraining.ui.navigation.Screen

class DefaultDeepLinkRouter : DeepLinkRouter {

    private fun buildParams(deepLink: Uri): DeepLinkParams {
        return DeepLinkParams().also { params ->
            deepLink.queryParameterNames.map { key ->
                // for routing, we are interested only in the first value of each query param
                deepLink.getQueryParameter(key)?.let {
                    // Keys whose value lookup returns null are skipped.
                    params.putParam(key, it)
                }
            }
        }
    }

    // Main routing fallback
    private fun resolveMain(deepLink: Uri): Screen {
        val params = buildParams(deepLink)

        val deepLinkEntry = DeepLinkEntry.fromUri(deepLink)

        val screen = deepLinkEntry?.let { entry ->
            var tab = entry.tabId?.also {
                // A tab from the entry overrides any tab query parameter in params; for example
                // ?tab=a with an entry tab b gives tab b in both.
                params.setParam(DeepLinkKey.NavigationParam.TAB, it)
            }
            // if navigation param would be set, or passed by query, capture it
            if (tab == null) {
                tab = params.getParam(DeepLinkKey.NavigationParam.TAB)
            }

            val itemId = params.getParam(DeepLinkKey.NavigationParam.ITEM_ID)

            Screen.Main(
                    tab,
                    entry.subScreen,
                    itemId,
                    params
            )
        }

        // With no recognised entry, only the raw query parameters reach the main screen; tab,
        // sub-screen and item id are not passed.
        return screen ?: Screen.Main(deepLinkParams = params)
    }

    private fun resolveStart(deepLink: Uri): Screen.Start {
        return Screen.Start(
                PricingType.PRICING,
                buildParams(deepLink)
        )
    }

    override fun resolve(deepLink: Uri): Screen {
        val entry = DeepLinkEntry.fromUri(deepLink)

        return when (entry) {
            // pricing related deep links go to start
            BaseDeepLinkEntry.SpecialOffer,
            BaseDeepLinkEntry.Pricing,
            BaseDeepLinkEntry.PriceList -> resolveStart(deepLink)

            else -> {
                resolveMain(deepLink)
            }
        }
    }
}
